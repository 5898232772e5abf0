package com.lanmevan.kanba.model;

import java.util.List;

/**
 * The cash-out page: the balance, the cash options and the payout account (null when none is set).
 */
public class CashOutBean {

    public String cash_remain;
    public List<CashBean> list;
    public WithDrawalPayBeen pay_info;

    public static class CashBean {
        public int id;
        public String name;

        public String getName() {
            return name;
        }
    }
}

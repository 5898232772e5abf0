package com.lanmevan.kanba.model;

/**
 * The cash-out page: the balance and the cash options. Skeleton: filled in with the welfare issue.
 */
public class CashOutBean {

    public static class CashBean {
        public int id;
        public String name;

        public String getName() {
            return name;
        }
    }
}

package com.lanmevan.kanba.model;

import java.util.List;

/**
 * What the server holds of the payout information: the alipay name and account, the mobile,
 * whether the safe code is set (1) and the lines of the payout rules.
 */
public class ComplementIndex {

    public String alipay_name;
    public String alipay_account;
    public String mobile;
    public int code_is_set;
    public List<String> about;
}

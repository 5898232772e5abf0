package com.lanmevan.kanba.model;

/**
 * The account a withdrawal is paid to: the holder's name and the account.
 */
public class WithDrawalPayBeen {

    public String name;
    public String account;
}

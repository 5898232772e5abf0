package com.lanmevan.kanba.model;

/**
 * One way to repair a missed sign-in: repair_way "ad" (a reward video) or "gold", and its label.
 */
public class SignExtraAwardListBean {

    public String repair_way;
    public String title;
}

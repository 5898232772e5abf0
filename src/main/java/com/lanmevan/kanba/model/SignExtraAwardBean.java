package com.lanmevan.kanba.model;

import java.util.List;

/**
 * What repairing a missed sign-in offers: a description and the ways to do it.
 */
public class SignExtraAwardBean {

    public String desc;
    public List<SignExtraAwardListBean> items;
}

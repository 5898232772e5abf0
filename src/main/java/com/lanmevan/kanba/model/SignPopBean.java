package com.lanmevan.kanba.model;

/**
 * The result of a sign-in as its reward dialog shows it.
 */
public class SignPopBean {

    public String title;
    public String award;

    public SignPopBean(String title, String award) {
        this.title = title;
        this.award = award;
    }
}

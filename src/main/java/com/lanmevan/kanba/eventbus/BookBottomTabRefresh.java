/*
 * Event carrying an integer type and a string value, both stored as given.
 */
package com.lanmevan.kanba.eventbus;

public class BookBottomTabRefresh {

    public int type;
    public String value;

    public BookBottomTabRefresh(int type, String value) {
        this.type = type;
        this.value = value;
    }
}

package com.lanmevan.kanba.eventbus;

/**
 * The "mine" pages reload; type 1 after a logout, 3 after a vote.
 */
public class RefreshMine {

    public int type;

    public RefreshMine(int type) {
        this.type = type;
    }
}

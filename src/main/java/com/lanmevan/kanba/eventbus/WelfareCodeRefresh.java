/*
 * Event carrying a single reward string, set once in its constructor.
 */
package com.lanmevan.kanba.eventbus;

public class WelfareCodeRefresh {

    public String reward;

    public WelfareCodeRefresh(String reward) {
        this.reward = reward;
    }
}

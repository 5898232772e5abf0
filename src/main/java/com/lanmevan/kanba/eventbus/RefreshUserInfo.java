/*
 * Event carrying a single flag, isRefresh, that is set once in its constructor.
 */
package com.lanmevan.kanba.eventbus;

public class RefreshUserInfo {

    public boolean isRefresh;

    public RefreshUserInfo(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}

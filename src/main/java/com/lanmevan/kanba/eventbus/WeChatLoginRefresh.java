package com.lanmevan.kanba.eventbus;

/**
 * The WeChat authorisation's answer: the code to hand to the server.
 */
public class WeChatLoginRefresh {

    public boolean isLogin;
    public boolean isBind;
    public String code;

    public WeChatLoginRefresh(boolean isLogin, boolean isBind, String code) {
        this.isLogin = isLogin;
        this.isBind = isBind;
        this.code = code;
    }
}

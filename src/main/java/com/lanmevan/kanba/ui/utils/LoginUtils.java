package com.lanmevan.kanba.ui.utils;

import android.app.Activity;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.eventbus.RefreshUserInfo;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The account calls of the sign-in area: the SMS code (sent by the server, then the countdown),
 * the WeChat binding and QQ sign-in.
 */
public class LoginUtils {

    private Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The button that shows the countdown after a code is sent.
     */
    public void setTimeCount(TextView button) {
        TimeCount.getInstance().setButton(button);
    }

    /**
     * Asks the server to send an SMS code to the mobile. The button can't be tapped while the call
     * runs; once sent, the countdown starts when startCount. listener, when given, hears the reply too.
     */
    public void getMessage(String mobile, final TextView button, final boolean startCount, final HttpUtils.ResponseListener listener) {
        button.setEnabled(false);
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", mobile);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/message/send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.LoginActivity_code_sent));
                if (startCount) {
                    TimeCount.getInstance().start();
                } else {
                    button.setEnabled(true);
                }
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                button.setEnabled(true);
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        });
    }

    /**
     * QQ sign-in is a service this program does not rebuild: this stand-in only says so.
     */
    public void qqLogin(boolean isLogin, boolean isBind) {
        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_qq_unavailable));
    }

    /**
     * Hands the code of a WeChat authorisation to the server, which binds WeChat to the signed-in
     * user (sign-in by WeChat, isLogin true, is not part of this program); then the user's pages
     * refresh through RefreshUserInfo.
     */
    public void getWeiXinLogin(String code, boolean isLogin) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/bind-wechat", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new RefreshUserInfo(true));
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        });
    }
}

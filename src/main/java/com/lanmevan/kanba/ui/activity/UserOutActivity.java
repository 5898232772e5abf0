/*
 * Runs account deletion in two steps: the button opens a confirm dialog, and only a confirming
 * answer posts /user/cancel-account. The success reply reaches initInfo, which logs the user out
 * through SettingActivity.exitUser and then gives the done message to MyToash.setDelayedFinash.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.dialog.PublicDialog;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;

/**
 * Account cancellation: says what is lost, asks once more, then the server deletes the account,
 * the app logs out and the screen closes.
 */
public class UserOutActivity extends BaseActivity {

    @Override
    public int initContentView() {
        // The public top bar and its title resource are set here, in the same call that supplies
        // the layout id.
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.UserOutActivity_title;
        return R.layout.activity_user_out;
    }

    @Override
    public void initView() {
        findViewById(R.id.activity_user_out_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has an empty title; its cancel and confirm labels come from the app's
                // strings.
                PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.UserOutActivity_ask), LanguageUtil.getString(activity, R.string.app_cancle), LanguageUtil.getString(activity, R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean confirm) {
                        // A cancel answer sends nothing and leaves the screen open.
                        if (confirm) {
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/cancel-account", readerParams.generateParamsJson(), responseListener);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
        // Logout runs before the done message is handed on, so the user is logged out whatever
        // that call does next.
        SettingActivity.exitUser(activity);
        MyToash.setDelayedFinash(activity, R.string.UserOutActivity_done);
    }
}

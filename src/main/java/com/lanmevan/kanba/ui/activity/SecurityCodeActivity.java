/*
 * Lets the user set or change a numeric security code, or first prove who they are with an SMS
 * code. Intent extras read in initContentView pick the mode, the title, and whether a confirmed
 * code is sent to the server or returned to the caller. In set mode the code is typed twice and
 * compared. A match either posts it to /user/set-safe-code or finishes with it as the result. In
 * SMS mode a verified code relaunches this activity in set mode. initInfo shows the success toast
 * and posts a CashOutRefarsh event.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.dialog.PublicDialog;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.LoginUtils;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.utils.SoftInputUtil;
import com.lanmevan.kanba.ui.view.PayPsdInputView;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;

public class SecurityCodeActivity extends BaseActivity {

    @BindView(R.id.activity_bind_phone_btn)
    TextView activity_bind_phone_btn;
    @BindView(R.id.activity_bind_phone_get_message_btn)
    TextView activity_bind_phone_get_message_btn;//获取验证码按钮
    @BindView(R.id.activity_bind_phone_message)
    EditText activity_bind_phone_message;//验证码

    private LoginUtils loginUtils;
    private String UserMobile;//用户手机号

    @BindView(R.id.activity_security_pay_input)
    PayPsdInputView activitySecurityPayInput;
    @BindView(R.id.activity_security_pay_input_layout)
    LinearLayout activitySecurityPayInputLayout;
    @BindView(R.id.activity_security_tips)
    TextView activitySecurityTips;//提示

    /**
     * 0 means enter a new code. Any other value takes the SMS branch in initView, but only 1
     * selects the forgot-code title.
     */
    private int SecurityType;
    private boolean modify_code;
    /**
     * Defaults to true, so the code goes to the server unless the caller asks for it back.
     */
    private boolean IsHttpSend;

    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.activity_forget_security_code_layout)
    LinearLayout activity_forget_security_code_layout;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        modify_code = formIntent.getBooleanExtra("modify_code", false);
        SecurityType = formIntent.getIntExtra("SecurityType", 0);
        IsHttpSend = formIntent.getBooleanExtra("IsHttpSend", true);
        // For example, SecurityType 1 always gets the forgot title. SecurityType 0 with
        // modify_code true gets the update title. SecurityType 0 with modify_code false gets the
        // setting title.
        public_sns_topbar_title_id = SecurityType == 1 ? R.string.AccountSafeForGetSecurityCode : (modify_code ? R.string.AccountSafe_title_update : R.string.AccountSafe_title_setting);
        return R.layout.activity_security_code;
    }

    @Override
    public void initView() {
        if (SecurityType == 0) {//设置安全码时显示
            activity_forget_security_code_layout.setVisibility(View.GONE);

            activitySecurityPayInputLayout.setVisibility(View.VISIBLE);
            activitySecurityPayInputLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 8), ContextCompat.getColor(activity, R.color.white)));

            // The first full entry becomes the comparison value. The tip changes and the boxes are
            // cleared for re-entry, and the mismatch and match callbacks below handle the second
            // entry.
            activitySecurityPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
                @Override
                public void inputFinished(String inputPsd) {
                    activitySecurityPayInput.setComparePassword(inputPsd);

                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text2));

                    activitySecurityPayInput.cleanPsd();
                }

                @Override
                public void onDifference(String oldPsd, String newPsd) {
                    PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_def), LanguageUtil.getString(activity, R.string.app_cancle), LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_again), new PublicDialog.OnPublicListener() {
                        @Override
                        public void onClickConfirm(boolean confirm) {
                            if (confirm) {
                                // Only a confirm starts over with the first prompt. Cancel leaves
                                // the input as it is.
                                activitySecurityPayInput.resertPsd(activity);//清除密码

                                activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text));
                            }
                        }
                    });
                }

                @Override
                public void onEqual(String psd) {
                    if (IsHttpSend) {//设置安全码
                        // The code is added to the shared readerParams before they are serialised
                        // into the request body.
                        readerParams.putExtraParams("safe_code", psd);
                        httpUtils.sendRequestRequestParams(activity, "/user/set-safe-code", readerParams.generateParamsJson(), responseListener);
                    } else {//返回安全码
                        // With IsHttpSend false, nothing is sent. The caller gets the code under
                        // "safeCode" with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("safeCode", psd);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            });
            //弹起键盘
            SoftInputUtil.showSoftInputFrom(activitySecurityPayInput);

        } else {//短信
            activity_bind_phone_btn.setText(LanguageUtil.getString(activity, R.string.app_confirm));
            //初始化loginUtils
            loginUtils = new LoginUtils(activity);
            // LoginUtils drives the countdown on the get-code button.
            loginUtils.setTimeCount(activity_bind_phone_get_message_btn);
            activity_forget_security_code_layout.setVisibility(View.VISIBLE);
            // Falls back to an empty string when no number is stored, and that empty string is
            // still passed to getMessage below.
            UserMobile = ShareUitls.getString(activity, "UserMobile", "");

            //发送短信
            loginUtils.getMessage(UserMobile, activity_bind_phone_get_message_btn, true, null);

            // Only an 11-character number is masked. For example, 12345678901 becomes "123" +
            // "****" + "8901" = "123****8901". Other lengths leave the tip text unchanged.
            if (UserMobile != null && UserMobile.length() == 11) {
                String maskedMobile = UserMobile.substring(0, 3) + "****" + UserMobile.substring(7);
                activitySecurityTips.setText(String.format(LanguageUtil.getString(activity, R.string.AccountSafeForGetSecurityCode_tophone), maskedMobile));
            }
            activitySecurityPayInputLayout.setVisibility(View.GONE);
            // The corner radius 16 is passed raw here, while the set-mode layout converts 8dp with
            // dp2px.
            activity_bind_phone_btn.setBackground(MyShape.setMyshape(16, ContextCompat.getColor(activity, R.color.maincolor)));
        }

    }


    @OnClick({R.id.activity_bind_phone_get_message_btn, R.id.activity_bind_phone_btn})
    public void onClick(View v) {
        // UserMobile is assigned only in the SMS branch, so in set mode both buttons do nothing.
        if (UserMobile == null) return;
        switch (v.getId()) {
            case R.id.activity_bind_phone_get_message_btn:
                //发送短信
                loginUtils.getMessage(UserMobile, activity_bind_phone_get_message_btn, true, null);
                break;
            case R.id.activity_bind_phone_btn:
                String code = activity_bind_phone_message.getText().toString();
                // An empty code only shows an error toast, and no request is made.
                if (TextUtils.isEmpty(code)) {
                    MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                    return;
                }

                //校验验证码
                readerParams.putExtraParams("mobile", UserMobile);
                readerParams.putExtraParams("code", code);

                // Uses the HttpUtils singleton with an inline listener in place of the activity's
                // responseListener.
                HttpUtils.getInstance().sendRequestRequestParams(activity, "/message/check", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        // Only IsHttpSend is passed, so the new screen reads SecurityType 0 and
                        // modify_code false. It opens in set mode with the setting title, and this
                        // screen finishes.
                        activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", true));

                        finish();
                    }

                    @Override
                    public void onErrorResponse(String content) {

                    }
                });
                break;
        }
    }

    @Override
    public void initInfo(String response) {
        // modify_code picks between the update and setting success messages.
        MyToash.setDelayedFinash(activity, modify_code ? R.string.AccountSafe_title_update_success : R.string.AccountSafe_title_setting_success);
        //刷新
        EventBus.getDefault().post(new CashOutRefarsh());
    }

    @Override
    public void initData() {

    }
}

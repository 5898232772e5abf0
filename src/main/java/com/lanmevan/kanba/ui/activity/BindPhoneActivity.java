/*
 * Binds a phone number through one click handler shared by both buttons. Either button needs a
 * non-empty phone field. The code button hands the number to LoginUtils.getMessage; the bind
 * button also needs the code field and posts both to "/user/bind-mobile". The success reply
 * reaches initInfo, which stores the number, sets the result and closes the screen after a toast.
 */
package com.lanmevan.kanba.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.LoginUtils;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.utils.TimeCount;
import com.lanmevan.kanba.utils.ShareUitls;

/**
 * Binds a mobile to the account: the number, the SMS code the server sent to it, and the bind,
 * which the server checks. On success the number is kept as UserMobile and the screen closes
 * with RESULT_OK.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneText;
    private EditText messageText;
    private TextView getMessageBtn;
    private LoginUtils loginUtils;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.BindPhoneActivity_title;
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        phoneText = findViewById(R.id.activity_bind_phone_text);
        messageText = findViewById(R.id.activity_bind_phone_message);
        getMessageBtn = findViewById(R.id.activity_bind_phone_get_message_btn);
        getMessageBtn.setOnClickListener(this);
        findViewById(R.id.activity_bind_phone_btn).setOnClickListener(this);
        TimeCount.getInstance().setActivity(phoneText);
        loginUtils = new LoginUtils(activity);
        loginUtils.setTimeCount(getMessageBtn);
    }

    @Override
    public void onClick(View v) {
        // Checked first, so with an empty number either button only shows an error toast.
        String phone = phoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToash.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
            return;
        }
        // The get-code button stops here; it does not check the code field.
        if (v.getId() == R.id.activity_bind_phone_get_message_btn) {
            loginUtils.getMessage(phone, getMessageBtn, true, null);
            return;
        }
        String code = messageText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
            return;
        }
        // A fresh ReaderParams, so only the common fields plus mobile and code are sent.
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("mobile", phone);
        readerParams.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/bind-mobile", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
        // The stored number is read from the field again when the reply arrives.
        ShareUitls.putString(activity, "UserMobile", phoneText.getText().toString());
        // The result is set before setDelayedFinash is called.
        setResult(RESULT_OK);
        MyToash.setDelayedFinash(activity, R.string.UserInfoActivity_bangdingyes);
    }
}

package com.lanmevan.kanba.ui.utils;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.RegularUtlis;

/**
 * The 60 s wait before another SMS code may be asked for, one for the app. While it runs the send
 * button shows the seconds left and can't be tapped; at the end it can again, if the phone field
 * given to setActivity (when any) holds a mobile number.
 */
public class TimeCount {

    private static TimeCount timeCount;

    public boolean IsRunIng;
    private TextView button;
    private EditText phoneText;
    private CountDownTimer timer;

    public static TimeCount getInstance() {
        if (timeCount == null) {
            timeCount = new TimeCount();
        }
        return timeCount;
    }

    public void setActivity(EditText phoneText) {
        this.phoneText = phoneText;
    }

    public void setButton(TextView button) {
        this.button = button;
        // A phone field left from another screen has no say over this button.
        if (phoneText != null && phoneText.getRootView() != button.getRootView()) {
            phoneText = null;
        }
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        IsRunIng = true;
        button.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(String.format(LanguageUtil.getString(button.getContext(), R.string.LoginActivity_again_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                IsRunIng = false;
                button.setText(LanguageUtil.getString(button.getContext(), R.string.LoginActivity_get_code));
                button.setEnabled(phoneText == null || RegularUtlis.isMobile(phoneText.getText().toString()));
            }
        }.start();
    }
}

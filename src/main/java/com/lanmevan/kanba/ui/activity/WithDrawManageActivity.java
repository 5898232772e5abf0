/*
 * Screen for entering or changing the user's payout account number and holder name, in one of two
 * modes chosen by the withDrawType intent extra. Mode 1 asks for the full details: phone, SMS
 * code, safety code and account. Mode 0 only changes the account, after a safety-code dialog.
 * initData loads the current details from /user-info/complement-index, and every reply, whether
 * that load or a save, comes back through initInfo. The http_flag field, set to 1 by the
 * validators just before a save, tells initInfo which kind of reply it is. A successful save posts
 * CashOutRefarsh and closes the screen.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.eventbus.SecurityCodeEvent;
import com.lanmevan.kanba.model.ComplementIndex;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.dialog.CheckSecurityCodeDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.LoginUtils;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.utils.TimeCount;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.RegularUtlis;
import com.lanmevan.kanba.utils.ShareUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawManageActivity extends BaseActivity {


    @BindView(R.id.fragment_ali_title)
    TextView fragment_ali_title;
    /**
     * Holds the phone number despite its name; in mode 1 it is either filled and locked from the
     * server's mobile or left editable and wired up by initMessageView.
     */
    @BindView(R.id.fragment_ali_number)
    EditText mActivityBindPhoneText;
    @BindView(R.id.fragment_zhifubao_name_tv)
    EditText fragment_zhifubao_name_tv;
    @BindView(R.id.fragment_zhifubao_pay)
    EditText fragment_zhifubao_pay;
    @BindView(R.id.activity_with_draw_zhifubao_layout)
    LinearLayout activityWithDrawZhifubaoLayout;
    @BindView(R.id.activity_bind_phone_btn)
    TextView activityBindPhoneBtn;
    @BindView(R.id.user_info_into_image_text)
    TextView user_info_into_image_text;
    @BindView(R.id.user_info_into_image)
    View user_info_into_image;

    @BindView(R.id.activity_bind_phone_clear)
    ImageView mActivityBindPhoneClear;
    @BindView(R.id.activity_with_draw_phone_layout)
    LinearLayout activity_with_draw_phone_layout;
    @BindView(R.id.withdraw_vode_layout)
    View withdraw_vode_layout;

    @BindView(R.id.withdraw_vode_safe_layout)
    View withdraw_vode_safe_layout;

    @BindView(R.id.activity_bind_phone_get_message_btn)
    TextView mActivityBindPhoneGetMessageBtn;
    @BindView(R.id.activity_bind_phone_message)
    EditText mActivityBindPhoneMessage;

    @BindView(R.id.withdraw_vode_safe_tip)
    View withdraw_vode_safe_tip;

    @BindView(R.id.get_cash_reminder)
    LinearLayout linearLayout;

    /**
     * Stays null unless initMessageView runs; it sends SMS codes and drives the countdown on the
     * get-message button.
     */
    private LoginUtils loginUtils;


    /**
     * 1 means full information entry, any other value (default 0) means changing an existing
     * account; read once in initContentView and checked throughout.
     */
    private int withDrawType;


    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        USE_EventBus = true;
        // Read here so that the title chosen on the next line can depend on the mode.
        withDrawType = formIntent.getIntExtra("withDrawType", 0);
        public_sns_topbar_title_id = withDrawType == 1 ? R.string.CashOut_withdraw_need_information : R.string.CashOut_withdraw_pay_change_title;
        return R.layout.activity_with_draw_manage;
    }


    @Override
    public void initView() {
        activityBindPhoneBtn.setText(LanguageUtil.getString(activity, withDrawType == 1 ? R.string.FeedBackActivity_tijiao : R.string.CashOut_withdraw_security_save));
        activityBindPhoneBtn.setBackground(MyShape.setMyshape(16, ContextCompat.getColor(activity, R.color.maincolor)));
        // Mode 0 hides the phone, SMS and safety-code rows, leaving only the account and name
        // fields; the safety code is then checked through a dialog on submit instead.
        if (withDrawType == 0) {
            //如果是修改支付宝账号
            withdraw_vode_safe_tip.setVisibility(View.GONE);
            withdraw_vode_safe_layout.setVisibility(View.GONE);
            activity_with_draw_phone_layout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_bind_phone_clear, R.id.activity_bind_phone_btn, R.id.activity_bind_phone_get_message_btn, R.id.withdraw_vode_safe_layout2})
    public void onClick(View v) {
        // Ignores a tap that comes within 1000 ms of the last accepted one; ClickTime moves only
        // on accepted taps, so taps at 0, 800 and 1200 ms run the first and third.
        long nowTime = System.currentTimeMillis();
        if (nowTime - ClickTime <= 1000) {
            return;
        }
        ClickTime = nowTime;
        switch (v.getId()) {
            case R.id.activity_bind_phone_btn:
                // Mode 0 only validates locally and opens the safety-code dialog, with the save
                // sent later from securityCodeEvent; mode 1 validates, builds readerParams and
                // sends the save at once.
                if (withDrawType == 0) {
                    if (securityCode()) {
                        new CheckSecurityCodeDialogFragment(activity, true).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                    }
                } else {
                    if (commitHttp()) {
                        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-info", readerParams.generateParamsJson(), responseListener);
                    }
                }
                break;
            case R.id.activity_bind_phone_clear:
                mActivityBindPhoneText.setText("");
                break;

            case R.id.activity_bind_phone_get_message_btn:
                // loginUtils is created only in initMessageView, which runs only when the server
                // returned no mobile. Until then the tap is ignored.
                if (loginUtils != null)
                    loginUtils.getMessage(mActivityBindPhoneText.getText().toString(), mActivityBindPhoneGetMessageBtn,
                        true, null);
                break;
            case R.id.withdraw_vode_safe_layout2:
                // Opens safety-code setup only once the index has loaded and reports no code set;
                // the result comes back in onActivityResult under request code 100.
                if (complementIndex != null && complementIndex.code_is_set != 1)
                    startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                break;

        }
    }


    /**
     * Safety code returned by SecurityCodeActivity; empty until then and sent as safe_code by
     * commitHttp.
     */
    private String safeCode = "";

    /**
     * Rejects the input only when both fields are empty, so one filled field passes; an account
     * containing Chinese characters is refused. Setting http_flag makes initInfo treat the next
     * reply as a save result.
     */
    private boolean securityCode() {
        String alipay_account = fragment_zhifubao_pay.getText().toString();
        String alipay_name = fragment_zhifubao_name_tv.getText().toString();
        if (TextUtils.isEmpty(alipay_account) && TextUtils.isEmpty(alipay_name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        }
        if (RegularUtlis.isContainChinese(alipay_account)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        http_flag = 1;
        return true;
    }

    private boolean commitHttp() {
        // Fresh params for each attempt, so values put by an earlier, rejected submit are not
        // carried into this one.
        readerParams = new ReaderParams(activity);
        String phone = mActivityBindPhoneText.getText().toString();
        String phone_message = mActivityBindPhoneMessage.getText().toString();
        String alipay_account = fragment_zhifubao_pay.getText().toString();
        String alipay_name = fragment_zhifubao_name_tv.getText().toString();
        // isShown is false when the field or any parent is hidden, so phone, code and safe_code
        // are checked and sent only for rows currently visible on screen.
        if (mActivityBindPhoneText.isShown()) {
            if (TextUtils.isEmpty(phone)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
                return false;
            }
            if (!RegularUtlis.isMobile(phone)) {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
                return false;
            }
            readerParams.putExtraParams("mobile", phone);
        }
        if (mActivityBindPhoneMessage.isShown()) {
            if (TextUtils.isEmpty(phone_message)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                return false;
            }
            readerParams.putExtraParams("code", phone_message);

        }
        // A missing safety code blocks the submit only if the server says none is set; the error
        // toast shows and SecurityCodeActivity opens 800 ms later. Otherwise safe_code is sent as
        // held, which may be empty.
        if (withdraw_vode_safe_layout.isShown()) {
            //safe_code
            if (TextUtils.isEmpty(safeCode) && complementIndex != null && complementIndex.code_is_set != 1) {
                MyToash.ToashError(activity, R.string.LoginActivity_safecode_nocan_null);
                MyToash.setDelayedHandle(800, new MyToash.DelayedHandle() {
                    @Override
                    public void handle() {
                        startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                    }
                });
                return false;
            } else {
                readerParams.putExtraParams("safe_code", safeCode);
            }

        }
        // Unlike securityCode, both account and name are required here, checked in that order
        // after the phone rows.
        if (TextUtils.isEmpty(alipay_account)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        }
        if (RegularUtlis.isContainChinese(alipay_account)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        }
        if (TextUtils.isEmpty(alipay_name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);
            return false;
        }

        readerParams.putExtraParams("name", alipay_name);
        readerParams.putExtraParams("account", alipay_account);
        // Set only after every check passes, so a rejected submit leaves initInfo treating replies
        // as index loads.
        http_flag = 1;
        return true;
    }


    @Override
    public void initData() {
        // The index request carries no extra params; its reply reaches initInfo while http_flag is
        // still not 1.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-index", readerParams.generateParamsJson(), responseListener);
    }


    /**
     * Runs on the main thread when a SecurityCodeEvent arrives; reads account and name as they are
     * at that moment and sends them to /user/set-alipay-info, whose reply initInfo handles as a
     * save because securityCode already set http_flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void securityCodeEvent(SecurityCodeEvent event) {
        String alipay_account = fragment_zhifubao_pay.getText().toString();
        String alipay_name = fragment_zhifubao_name_tv.getText().toString();
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("account", alipay_account);
        readerParams.putExtraParams("name", alipay_name);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/set-alipay-info", readerParams.generateParamsJson(), responseListener);
    }


    /**
     * Last parsed index reply; null until initData's request returns, which the click and submit
     * checks guard against.
     */
    private ComplementIndex complementIndex;

    @Override
    public void initInfo(String result) {
        // One callback serves the index load and every save; http_flag decides which branch runs.
        if (http_flag != 1) {
            complementIndex = gson.fromJson(result, ComplementIndex.class);
            // Mode 1 fills in known values and locks them so only missing details can be typed; a
            // known mobile is also cached under UserMobile and its code row hidden.
            if (withDrawType == 1) {
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    fragment_zhifubao_name_tv.setText(complementIndex.alipay_name);
                    setReadOnly(fragment_zhifubao_name_tv);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    fragment_zhifubao_pay.setText(complementIndex.alipay_account);
                    setReadOnly(fragment_zhifubao_pay);
                }
                if (!TextUtils.isEmpty(complementIndex.mobile)) {
                    ShareUitls.putString(activity, "UserMobile", complementIndex.mobile);
                    withdraw_vode_layout.setVisibility(View.GONE);
                    mActivityBindPhoneText.setText(complementIndex.mobile);
                    setReadOnly(mActivityBindPhoneText);
                } else {
                    // Without a server mobile the phone field stays editable and SMS-code entry is
                    // set up.
                    initMessageView();
                }
                if (complementIndex.code_is_set == 1) {
                    //设置了
                    withdraw_vode_safe_layout.setClickable(false);
                    user_info_into_image_text.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_yes));
                    user_info_into_image.setVisibility(View.GONE);
                } else {
                    user_info_into_image_text.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_no));
                }
            } else {
                // Mode 0 shows current values only as hints, leaving the fields empty so
                // securityCode sees just what the user types.
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    fragment_zhifubao_name_tv.setHint(complementIndex.alipay_name);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    fragment_zhifubao_pay.setHint(complementIndex.alipay_account);

                }
            }
            // A non-empty about list is drawn as the rule text; a null or empty one hides the
            // reminder block.
            if (complementIndex.about != null && !complementIndex.about.isEmpty()) {
                setCashRule(complementIndex.about);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            // Save reply: caches the phone only when it was typed into a shown field, asks
            // subscribers to refresh via CashOutRefarsh, then finishes after the success toast.
            if (mActivityBindPhoneText.isShown()) {
                String phone = mActivityBindPhoneText.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    ShareUitls.putString(activity, "UserMobile", phone);
                }
            }
            EventBus.getDefault().post(new CashOutRefarsh());
            MyToash.setDelayedFinash(activity, R.string.save_success);
        }
    }

    /**
     * Makes a field look disabled and unfocusable so its prefilled value can't be edited.
     */
    private void setReadOnly(EditText editText) {
        editText.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
        editText.setFocusable(false);//设置不可编辑
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves safeCode unchanged.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    //密保
                    safeCode = data.getStringExtra("safeCode");
                    // An empty returned string still overwrites safeCode, but only a non-empty one
                    // marks the safety-code row as set.
                    if (!TextUtils.isEmpty(safeCode)) {
                        withdraw_vode_safe_layout.setClickable(false);
                        user_info_into_image_text.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_yes));
                        user_info_into_image.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Called only from initInfo in mode 1 when the server has no mobile. Creates loginUtils,
     * starts the get-message button disabled, and attaches listeners that keep the button, code
     * field and clear icon in step with the typed number.
     */
    public void initMessageView() {
        TimeCount.getInstance().setActivity(mActivityBindPhoneText);
        loginUtils = new LoginUtils(activity);
        loginUtils.setTimeCount(mActivityBindPhoneGetMessageBtn);
        mActivityBindPhoneGetMessageBtn.setEnabled(false);

        mActivityBindPhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty input hides the clear icon and disables both the code field and the
                // button.
                if (s.length() == 0) {
                    mActivityBindPhoneClear.setVisibility(View.GONE);
                    mActivityBindPhoneMessage.setEnabled(false);
                    if (mActivityBindPhoneGetMessageBtn.isEnabled()) {
                        mActivityBindPhoneGetMessageBtn.setEnabled(false);
                        mActivityBindPhoneGetMessageBtn.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                    }
                } else {
                    mActivityBindPhoneClear.setVisibility(View.VISIBLE);
                    // A valid mobile enables the code field, and the button too unless a TimeCount
                    // countdown is still running, so retyping the number can't re-enable sending
                    // mid-countdown.
                    if (RegularUtlis.isMobile(s.toString())) {
                        mActivityBindPhoneMessage.setEnabled(true);
                        if (!TimeCount.getInstance().IsRunIng) {
                            mActivityBindPhoneGetMessageBtn.setEnabled(true);
                            mActivityBindPhoneGetMessageBtn.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                    } else {
                        mActivityBindPhoneMessage.setEnabled(false);
                        if (mActivityBindPhoneGetMessageBtn.isEnabled()) {
                            mActivityBindPhoneGetMessageBtn.setEnabled(false);
                            mActivityBindPhoneGetMessageBtn.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every callback of this watcher is empty, so it has no effect.
        mActivityBindPhoneMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }



        });
        // The clear icon shows only while the field is focused and non-empty.
        mActivityBindPhoneText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mActivityBindPhoneClear.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mActivityBindPhoneText.getText().toString())) {
                        mActivityBindPhoneClear.setVisibility(View.VISIBLE);
                    } else {
                        mActivityBindPhoneClear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the reminder block from scratch on each call. The first item gets the black 16dp
     * title style and every later one the gray 13dp body style; e.g. ["Rules", "a", "b"] gives one
     * title and two body lines, each 10dp below the previous view.
     */
    private void setCashRule(List<String> list) {
        linearLayout.removeAllViews();
        // One params object is shared by all added views, which works because every view gets the
        // same 10dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean mainTitleShown = false;
        for (String item : list) {
            TextView textView = new TextView(activity);
            textView.setLineSpacing(ImageUtil.dp2px(activity, 5), 1.0f);
            if (!mainTitleShown) {
                //说明是主标题
                textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mainTitleShown = true;
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            }
            textView.setText(item);
            layoutParams.topMargin = ImageUtil.dp2px(activity, 10);
            linearLayout.addView(textView, layoutParams);
        }


    }

}

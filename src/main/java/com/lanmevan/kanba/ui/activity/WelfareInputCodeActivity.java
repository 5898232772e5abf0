/*
 * Lets the user type an invite code, send it to the "/user/bind-invite-code" endpoint, and on
 * success close the screen while broadcasting the returned reward text. initView styles the input
 * and wires a text watcher that turns the submit button on or off. initData separately fetches
 * "/welfare/invite-code" so initInfo can fill the description text. The reward field links the
 * network callback to finish(), which posts a WelfareCodeRefresh event on the default EventBus
 * only when a reward was received.
 */
package com.lanmevan.kanba.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.eventbus.WelfareCodeRefresh;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareInputCodeActivity extends BaseActivity {

    @BindView(R.id.welfare_input_code_edit) EditText editText;
    @BindView(R.id.activity_welfare_input_code_des) TextView activity_welfare_input_code_des;
    @BindView(R.id.welfare_input_code_btn) TextView button;

    /**
     * Holds the button state last applied; it starts false, so the first setBtnUI(true) call in
     * initView really applies the disabled style instead of being skipped.
     */
    private boolean IsEmpty;
    /**
     * Empty until a bind response carries "info"; finish() checks it to decide whether to post the
     * refresh event.
     */
    private String reward="";

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.WelfareInputCodeActivity_title;
        return R.layout.activity_welfare_input_code;
    }

    @Override
    public void initView() {
        // Starts the button disabled because the field is empty when the screen opens.
        setBtnUI(true);

        editText.setBackground(MyShape.setMyshapeStroke(activity,20,0, ContextCompat.getColor(activity,R.color.gray_b0),ContextCompat.getColor(activity,R.color.graybg)));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit; typing "A" into an empty field passes false and enables the
                // button, while deleting back to empty passes true and disables it.
                setBtnUI(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setBtnUI(boolean isEmpty){
        // Restyles only when the empty or non-empty state flips, so the background shapes are not
        // rebuilt on every keystroke.
        if(IsEmpty!=isEmpty){
            IsEmpty = isEmpty;
            if(isEmpty){
                button.setEnabled(false);
                button.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                button.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), ContextCompat.getColor(activity, R.color.graybg)));
            }else{
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // The enabled button gets an orange gradient with corners of 30dp, converted to
                // pixels.
                button.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30), 0));
            }
        }
    }

    @OnClick({R.id.welfare_input_code_btn})
    public void onCodeClick(View v) {
        String code = editText.getText().toString();
        // Guards against an empty code, although the disabled button should already block that
        // click.
        if(TextUtils.isEmpty(code)) return ;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code",code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/bind-invite-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only a response with an "info" key counts as success; responses without
                        // it or with unreadable JSON leave the screen open and show no feedback.
                        if(object.has("info")){
                            reward = object.getString("info");
                            // finish() is called after reward is set, so the override below sees
                            // it and posts the event.
                            finish();
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onErrorResponse(String response) {

            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // readerParams and responseListener come from BaseActivity; this request only loads the
        // description text.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-code", readerParams.generateParamsJson(),responseListener);
    }

    @Override
    public void initInfo(String result) {
        // An empty or malformed result, or one with no "title", leaves the description as the
        // layout defines it.
        if (TextUtils.isEmpty(result)) return;
        try {
            JSONObject object = new JSONObject(result);
            if(object.has("title")){
                activity_welfare_input_code_des.setText(object.getString("title"));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void finish() {
        // Leaving without a successful bind posts nothing, so listeners refresh only when a code
        // was actually accepted.
        if(!TextUtils.isEmpty(reward)) EventBus.getDefault().post(new WelfareCodeRefresh(reward));
        super.finish();
    }
}

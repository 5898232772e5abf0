/*
 * Collects a feedback message and an optional phone number, then posts both to the server. A text
 * watcher refreshes the length label after every edit of the content field. The submit click puts
 * the trimmed content and number into readerParams and sends them to /user/feedback through the
 * shared responseListener. initInfo reacts to any response by showing the success string and
 * closing the screen.
 */
package com.lanmevan.kanba.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.GridViewForScrollView;
import com.lanmevan.kanba.utils.LanguageUtil;

/**
 * Feedback: the content, its length shown as it is typed, and an optional phone number; submit sends
 * them to the server and closes the screen.
 */
public class FeedBakcPostActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragmentComicinfoMuluXu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragmentComicinfoMuluXuImg;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragmentComicinfoMuluLayout;
    @BindView(R.id.public_sns_topbar_right)
    LinearLayout publicSnsTopbarRight;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.public_sns_topbar_title)
    TextView publicSnsTopbarTitle;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout publicSnsTopbarLayout;
    /**
     * The message box; its length drives activity_feedback_percentage, and its trimmed text is
     * sent as "content".
     */
    @BindView(R.id.activity_feedback_content)
    EditText activityFeedbackContent;
    @BindView(R.id.activity_feedback_photo)
    GridViewForScrollView activityFeedbackPhoto;
    /**
     * The number typed here is sent as "mobile".
     */
    @BindView(R.id.activity_edit_photoNumber)
    EditText activityEditPhotoNumber;
    @BindView(R.id.activitySubmit)
    TextView activitySubmit;
    @BindView(R.id.activity_feed_back_submit)
    RelativeLayout activityFeedBackSubmit;
    /**
     * Shows the FeedBack_length string filled with the current character count, not a ratio.
     */
    @BindView(R.id.activity_feedback_percentage)
    TextView activity_feedback_percentage;

    @Override
    public int initContentView() {
        return R.layout.activity_feed_back_post;
    }

    @Override
    public void initView() {
        publicSnsTopbarTitle.setText(LanguageUtil.getString(activity, R.string.FeedBakcPost_title));
        // Filled with 0 up front so the label reads correctly before the first keystroke.
        activity_feedback_percentage.setText(getString(R.string.FeedBack_length, 0));
        activityFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including paste and delete. It counts the untrimmed text,
                // so "ab " shows 3 while submit sends "ab".
                activity_feedback_percentage.setText(getString(R.string.FeedBack_length, s.length()));
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The content and phone fields are bound here but have no case below, so tapping them does
     * nothing beyond normal focus.
     */
    @OnClick({R.id.public_sns_topbar_back, R.id.activity_feedback_content, R.id.activity_edit_photoNumber, R.id.activity_feed_back_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            case R.id.activity_feed_back_submit:
                // The server refuses empty content; its message is the toast.
                readerParams.putExtraParams("content", activityFeedbackContent.getText().toString().trim());
                // Sent even when empty; only the content is checked, and by the server.
                readerParams.putExtraParams("mobile", activityEditPhotoNumber.getText().toString().trim());
                httpUtils.sendRequestRequestParams(activity, "/user/feedback", readerParams.generateParamsJson(), responseListener);
                break;
        }
    }

    @Override
    public void initInfo(String json) {
        // The json is not read, so any response passed here counts as success; the string and this
        // activity go to MyToash.setDelayedFinash.
        MyToash.setDelayedFinash(activity, R.string.FeedBakcPost_success);
    }
}

/*
 * Centered dialog for making up a missed sign-in on a given date. initView sizes the white card
 * and sets the title. initData shows the award description and adds one button per award item: an
 * "ad" item plays a rewarded ad and signs only when the reward is confirmed, while a "gold" item
 * signs at once. Any other repair_way adds nothing. Sign posts the chosen way and date to
 * /welfare/sign, closes the dialog either way, and on success notifies the listener and opens a
 * reward dialog built from the response.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.model.SignExtraAwardBean;
import com.lanmevan.kanba.model.SignExtraAwardListBean;
import com.lanmevan.kanba.model.SignPopBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.bwad.AdHttp;
import com.lanmevan.kanba.ui.bwad.TTAdShow;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/*补签弹层*/
public class RepairSignDialogFragment extends BaseDialogFragment {
    @BindView(R.id.repair_sign_dialog_layout)
    LinearLayout repairLayout;
    @BindView(R.id.repair_sign_dialog_title)
    TextView repairTitle;
    @BindView(R.id.repair_sign_dialog_content)
    TextView repairContent;
    @BindView(R.id.repair_sign_dialog_content_btn_layout)
    LinearLayout repairBtnLayout;

    /**
     * title is shown as the heading, and date is sent unchanged with every repair request from
     * this dialog.
     */
    private String title, date;
    /**
     * Filled in initView and read in initData for button widths, so initData depends on initView
     * having run first.
     */
    private int screenWidth;
    private SignExtraAwardBean signExtraAwardBean;
    private SignResultListener signResultListener;

    public RepairSignDialogFragment() {
    }

    /**
     * The no-argument constructor leaves the bean, date and listener null. initData then returns
     * at once, so no buttons are built.
     */
    public RepairSignDialogFragment(FragmentActivity activity, String title, String date, SignExtraAwardBean signExtraAwardBean, SignResultListener signResultListener) {
        super(Gravity.CENTER, activity);
        this.title = title;
        this.date = date;
        this.signExtraAwardBean = signExtraAwardBean;
        this.signResultListener = signResultListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_repair_sign;
    }

    @Override
    public void initInfo(String message) {

    }

    @Override
    public void initView() {
        screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        ViewGroup.LayoutParams layoutParams = repairLayout.getLayoutParams();
        // The card spans the screen minus 80dp. For example, if 80dp is 240px on a 1080px-wide
        // screen, the card is 840px wide.
        layoutParams.width = screenWidth - ImageUtil.dp2px(activity, 80);
        repairLayout.setLayoutParams(layoutParams);
        repairLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        repairTitle.setText(title);
    }

    @OnClick({R.id.repair_sign_dialog_close})
    public void repairSignClick(View view) {
        if (view.getId() == R.id.repair_sign_dialog_close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
        // With no bean, neither the description nor any button is set. With a bean but no items,
        // only the description shows.
        if (signExtraAwardBean == null) return;
        repairContent.setText(signExtraAwardBean.desc);
        if (signExtraAwardBean.items == null || signExtraAwardBean.items.isEmpty()) return;
        for (
                final SignExtraAwardListBean item : signExtraAwardBean.items) {
            // Every button shares these params: the screen width minus 150dp by 44dp, with 20dp
            // below it. For example, if 150dp is 450px on a 1080px screen, each button is 630px
            // wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - ImageUtil.dp2px(activity, 150), ImageUtil.dp2px(activity, 44));
            layoutParams.bottomMargin = ImageUtil.dp2px(activity, 20);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            TextView textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            // The item's repair_way picks the button form. Only "ad" and "gold" are handled, and
            // each match is exact and case-sensitive.
            if (item.repair_way.equals("ad")) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                View leftLine = new View(activity);
                // The two zero-width lines on either side carry weight 1 each, so they split the
                // leftover row width equally and keep the icon and text centered.
                LinearLayout.LayoutParams leftLineLn = new LinearLayout.LayoutParams(ImageUtil.dp2px(activity, 0), ImageUtil.dp2px(activity, 1));
                leftLineLn.weight = 1;
                linearLayout.addView(leftLine, leftLineLn);
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.img_sign_center_buqian);
                LinearLayout.LayoutParams iconLn = new LinearLayout.LayoutParams(ImageUtil.dp2px(activity, 26), ImageUtil.dp2px(activity, 21));
                iconLn.rightMargin = ImageUtil.dp2px(activity, 5);
                linearLayout.addView(imageView, iconLn);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                textView.setText(LanguageUtil.getString(activity, R.string.SigninActivity_freeSign));
                linearLayout.addView(textView);
                View rightLine = new View(activity);
                LinearLayout.LayoutParams rightLineLn = new LinearLayout.LayoutParams(ImageUtil.dp2px(activity, 0), ImageUtil.dp2px(activity, 1));
                rightLineLn.weight = 1;
                linearLayout.addView(rightLine, rightLineLn);
                linearLayout.setBackground(MyShape.setGradient(Color.parseColor("#FF8327"), Color.parseColor("#FF6E3B"), 60, 0));
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The wait dialog covers the ad load and is closed in the callback whether
                        // or not the reward was granted.
                        WaitDialogUtils.showDialog(activity);
                        TTAdShow.loadRewardAd(activity, 16, new TTAdShow.OnRewardVerify() {
                            @Override
                            public void onReward(boolean rewarded, String code) {
                                WaitDialogUtils.dismissDialog();
                                if (rewarded) {
                                    // The sign request and the ad report are sent only for a
                                    // confirmed reward. A skipped or failed ad leaves the dialog
                                    // open with nothing sent.
                                    Sign(activity, item.repair_way, date);
                                    AdHttp.advertVideoCallback(activity, "supple-sign", null);
                                }
                            }
                        });
                    }
                });
                repairBtnLayout.addView(linearLayout, layoutParams);
            } else if (item.repair_way.equals("gold")) {
                textView.setGravity(Gravity.CENTER);
                textView.setText(item.title);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setBackground(MyShape.setMyshape(activity, 60, ContextCompat.getColor(activity, R.color.gray_f9)));
                // The gold button sends the request directly, without an ad step.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sign(activity, item.repair_way, date);
                    }
                });
                repairBtnLayout.addView(textView, layoutParams);
            }
        }
    }

    /*补签*/
    private void Sign(Activity activity, String repair_way, String date) {
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("repair_way", repair_way);
        readerParams.putExtraParams("date", date);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The dialog closes and the listener runs before parsing, so both happen even if
                // the response lacks "title" or "award". In that case the JSONException is
                // swallowed and no reward dialog appears.
                dismissAllowingStateLoss();
                if (signResultListener != null) signResultListener.result();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    SignPopBean signPopBean = new SignPopBean(jsonObject.getString("title"), jsonObject.getString("award"));
                    // The reward pop-up uses the title and award strings read from the response,
                    // shown through the activity's fragment manager.
                    new SignRewardDialogFragment((FragmentActivity) activity, signPopBean).show(((FragmentActivity) activity).getSupportFragmentManager(), "SignRewardDialogFragment");
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onErrorResponse(String error) {
                dismissAllowingStateLoss();
                // Only errors beginning with "304" are shown. The first three characters are
                // stripped, so "304Already signed" becomes the toast "Already signed". Other
                // errors close the dialog silently.
                if (!TextUtils.isEmpty(error) && error.startsWith("304")) {
                    MyToash.ToashError(activity, error.substring(3));
                }
            }
        });
    }

    /**
     * Called once per successful sign response, before the reward dialog is shown.
     */
    public interface SignResultListener {
        void result();
    }
}

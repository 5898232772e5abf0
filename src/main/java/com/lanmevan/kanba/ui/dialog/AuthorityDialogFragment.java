/*
 * Shows a non-cancelable dialog that asks the user to accept the app's terms, with the two 《…》
 * titles in the text turned into colored, clickable links. onCreateView inflates the layout, finds
 * the views in initView and fills the text in initData. That order is needed because initData
 * writes into views that initView looks up. Accepting stores FirstApp = 1 and calls the host's
 * OkCommit; declining finishes the host activity.
 */
package com.lanmevan.kanba.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.LogUtils;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.PreferenceUtils;
import com.lanmevan.kanba.ui.utils.PublicCallBackSpan;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

//第一次进入APP选择是否同意用户协议
public class AuthorityDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Host callback run after acceptance; null when the system rebuilds the fragment.
     */
    private OkCommit okCommit;
    private View rootView;
    LinearLayout authorityLayout;
    TextView authorityTitle;
    TextView authorityContent;

    TextView dialog_authority_cancel;
    TextView dialog_authority_ok;
    /**
     * Host given at construction; used for sizing, strings and colors, while the cancel path uses
     * getActivity().
     */
    private FragmentActivity activity;

    public AuthorityDialogFragment(FragmentActivity activity, OkCommit okCommit) {
        this.setCancelable(false);
        this.okCommit = okCommit;
        this.activity = activity;
    }

    /**
     * On re-creation through this constructor, activity and okCommit stay null, so the copy
     * removes itself in onCreate and the host's own new one asks instead.
     */
    public AuthorityDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (okCommit == null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.diaolog_privte, container, false);
        initView();
        initData();
        return rootView;
    }

    public void initView() {

        dialog_authority_ok = rootView.findViewById(R.id.dialog_authority_ok);
        dialog_authority_cancel = rootView.findViewById(R.id.dialog_authority_cancel);
        dialog_authority_ok.setOnClickListener(this);
        dialog_authority_cancel.setOnClickListener(this);
        authorityLayout = rootView.findViewById(R.id.dialog_authority_layout);
        authorityTitle = rootView.findViewById(R.id.dialog_authority_title);
        authorityContent = rootView.findViewById(R.id.dialog_authority_content);
        // Dialog width is the screen width less 50 dp, on a white background with 10 dp rounded
        // corners.
        int dialogWidth=ScreenSizeUtils.getInstance(activity).getScreenWidth()- ImageUtil.dp2px(activity,50);
        ViewGroup.LayoutParams layoutParams = authorityLayout.getLayoutParams();
        layoutParams.width=dialogWidth;
        authorityLayout.setLayoutParams(layoutParams);
        authorityLayout.setBackground(MyShape.setMyshape( ImageUtil.dp2px(activity,10), ContextCompat.getColor(activity, R.color.white)));


    }


    public void initData() {
        authorityTitle.setText(LanguageUtil.getString(activity, R.string.AboutActivity_user_private_tips));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String name = LanguageUtil.getString(activity, R.string.app_name);
        // The app name fills both placeholders of the format string.
        String xieYiStr = String.format(LanguageUtil.getString(getContext(), R.string.AboutActivity_user_private_content), name, name);
        spannableStringBuilder.append(xieYiStr);
        PublicCallBackSpan yonghuxieyiSpan = new PublicCallBackSpan(activity, 1);
        yonghuxieyiSpan.isSplashYinsi = true;
        PublicCallBackSpan yinsixieyiSpan = new PublicCallBackSpan(activity, 2);
        yinsixieyiSpan.isSplashYinsi = true;

        // The first 《 to the first 》 and the last 《 to the last 》 give the two link ranges, each
        // end one past 》 so the bracket is included. The text must hold at least one such pair:
        // with none, indexOf returns -1 and setSpan throws. With exactly one pair, both links
        // cover the same range.
        int startIndex1 = xieYiStr.indexOf("《");
        int endIndex1 = xieYiStr.indexOf("》") + 1;

        int startIndex2 = xieYiStr.lastIndexOf("《");
        int endIndex2 = xieYiStr.lastIndexOf("》") + 1;

        // 开始替换
        spannableStringBuilder.setSpan(yinsixieyiSpan, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(yonghuxieyiSpan, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 102)), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(255, 153, 102)), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clickable spans only receive taps with LinkMovementMethod; the transparent highlight
        // hides the press color.
        authorityContent.setMovementMethod(LinkMovementMethod.getInstance());
        authorityContent.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
        authorityContent.setText(spannableStringBuilder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_authority_cancel:
                LogUtils.e("拒绝隐私协议");
                dismissAllowingStateLoss();
                // Declining also finishes the host activity through getActivity().
                getActivity().finish();
                break;
            case R.id.dialog_authority_ok:
                LogUtils.e("已同意隐私协议");
                // The flag is written before success() runs, so the host finds the agreement
                // already stored.
                PreferenceUtils.setPrefInt(activity, "FirstApp", 1);
                dismissAllowingStateLoss();
                okCommit.success();
                break;

        }
    }


    /**
     * Entry point used by the binding class; it shares onClick's handling for both buttons.
     */
    public void authorityClick(View v) {
        onClick(v);
    }

    /**
     * Implemented by the host to continue once the user accepts.
     */
    public interface OkCommit {
        void success();
    }

}

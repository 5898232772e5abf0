/*
 * Centered dialog that shows a title and an edit box pre-filled with text, for entering a code.
 * Close and cancel dismiss it. Confirm passes the box's current text to the registered callback
 * and leaves the dialog open. Dismissal also hides the soft keyboard.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

public class SetCodeDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_set_code_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_set_title)
    TextView mDialogSetTitle;
    @BindView(R.id.set_edit_code)
    EditText mSetEditCode;
    @BindView(R.id.dialog_set_code_sure)
    TextView mDialogSetCodeSure;

    private String codeName, edHintName;
    /**
     * Must be set through setOnVerificationSuccess before the confirm button can be pressed,
     * because onClick calls it directly.
     */
    private onVerificationSuccess onVerificationSuccess;

    public interface onVerificationSuccess {
        void success(String code);
    }

    public void setOnVerificationSuccess(SetCodeDialog.onVerificationSuccess onVerificationSuccess) {
        this.onVerificationSuccess = onVerificationSuccess;
    }

    public SetCodeDialog() {
    }

    public SetCodeDialog(FragmentActivity activity, String codeName, String edHintName) {
        super(Gravity.CENTER, activity);
        this.codeName = codeName;
        this.edHintName = edHintName;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_set_code;
    }

    @Override
    public void initInfo(String message) {

    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        // The edit box gets its own white background with a grayline border, inside the white
        // rounded card.
        mSetEditCode.setBackground(MyShape.setMyshapeStrokeMyBg(activity, 4, 2, ContextCompat.getColor(activity, R.color.grayline), ContextCompat.getColor(activity, R.color.white)));
        mSetEditCode.setFocusable(true);
        mDialogSetTitle.setText(codeName);
        // edHintName goes in as real text, not a hint, so confirming without an edit passes this
        // same string to the callback.
        mSetEditCode.setText(edHintName);
    }

    @OnClick({R.id.dialog_set_code_finish,R.id.dialog_set_code_cancle,R.id.dialog_set_code_sure})
    public void onClick(View view) {
        // The text is read before the switch on every click, but only the confirm branch uses it.
        String code = mSetEditCode.getText().toString();
        switch (view.getId()) {
            case R.id.dialog_set_code_finish://叉
            case R.id.dialog_set_code_cancle://取消
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_set_code_sure://确定
                // Confirm does not dismiss the dialog. Closing it after a success is left to the
                // callback's owner.
                onVerificationSuccess.success(code);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //输入法隐藏
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The activity's decor view token targets the activity window, whose input may still hold
        // the keyboard after the dialog has gone.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}

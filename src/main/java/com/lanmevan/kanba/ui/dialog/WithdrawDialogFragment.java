/*
 * A centred confirmation dialog shown before a withdrawal. It displays the given title, a
 * description formatted with the cash item's name, and the payout account as "name: account".
 * Closing only dismisses. Change-account dismisses and opens WithDrawManageActivity with
 * withDrawType 0. Confirm dismisses and opens CheckSecurityCodeDialogFragment with the same
 * cashBean. Both action branches call PublicDialog.isHasPermission(activity) before starting their
 * next screen.
 */
package com.lanmevan.kanba.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.model.CashOutBean;
import com.lanmevan.kanba.model.WithDrawalPayBeen;
import com.lanmevan.kanba.ui.activity.WithDrawManageActivity;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

public class WithdrawDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_withdrawal_pay_layout)
    View dialogLayout;

    @BindView(R.id.dialog_withdrawal_pay_title)
    TextView dialogTitle;

    @BindView(R.id.dialog_withdrawal_pay_des)
    TextView dialogDes;

    @BindView(R.id.dialog_withdrawal_pay_user)
    TextView dialogUser;

    @BindView(R.id.dialog_withdrawal_pay_change_pay)
    TextView dialogChangePay;

    @BindView(R.id.dialog_withdrawal_pay_sure)
    TextView dialogSure;
    /**
     * withDrawalPayBeen, viewTitle and cashBean are set only by the four-argument constructor.
     * initView reads cashBean and withDrawalPayBeen without checks, so both must be non-null by
     * the time the view is built.
     */
    private WithDrawalPayBeen withDrawalPayBeen;
    private String viewTitle;
    private CashOutBean.CashBean cashBean;

    public WithdrawDialogFragment() {
    }

    public WithdrawDialogFragment(FragmentActivity activity, String title, CashOutBean.CashBean cashBean, WithDrawalPayBeen withDrawalPayBeen) {
        super(Gravity.CENTER, activity);
        this.viewTitle = title;
        this.cashBean = cashBean;
        this.withDrawalPayBeen = withDrawalPayBeen;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // One 10dp radius is shared by the card and both buttons.
        int dp10 = ImageUtil.dp2px(activity, 10);

        // 宽高设置
        ViewGroup.LayoutParams linearParams = dialogLayout.getLayoutParams();
        // Only the width changes: the screen width less 80dp. The height stays as the layout
        // defines it.
        linearParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80f);
        dialogLayout.setLayoutParams(linearParams);

        // 背景设置
        dialogLayout.setBackground(MyShape.setMyshape(dp10, ContextCompat.getColor(activity, R.color.white)));

        // 文本
        dialogTitle.setText(viewTitle);
        // The localized string is used as a format pattern, with the cash item's name as its
        // argument.
        dialogDes.setText(String.format(LanguageUtil.getString(activity, R.string.CashOut_withdraw_pay_des), cashBean.getName()));
        // For example, name "Wallet" and account "12345" display as "Wallet: 12345".
        dialogUser.setText(withDrawalPayBeen.name + ": " + withDrawalPayBeen.account);

        // 按钮设置
        dialogChangePay.setBackground(MyShape.setMyshape(dp10, dp10, dp10, dp10, 1, ContextCompat.getColor(activity, R.color.gray_light), ContextCompat.getColor(activity, R.color.white)));
        // The confirm button is filled with the main colour. The change-account button above it
        // uses the light gray and white colours.
        dialogSure.setBackground(MyShape.setMyshape(dp10, dp10, dp10, dp10, ContextCompat.getColor(activity, R.color.maincolor)));
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_withdrawal_pay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }

    @OnClick({R.id.dialog_withdrawal_pay_close, R.id.dialog_withdrawal_pay_change_pay, R.id.dialog_withdrawal_pay_sure})
    public void onClick(View view) {
        // The listener is registered only for the three ids handled below, so no other view
        // reaches this switch.
        switch (view.getId()) {
            case R.id.dialog_withdrawal_pay_close:
                //关闭
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_withdrawal_pay_change_pay:
                //更换账户
                dismissAllowingStateLoss();
                PublicDialog.isHasPermission(activity);
                // Passes withDrawType 0 to the account management screen.
                activity.startActivity(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 0));
                break;
            case R.id.dialog_withdrawal_pay_sure:
                //确认
                dismissAllowingStateLoss();
                PublicDialog.isHasPermission(activity);
                // The security-code dialog receives the same cashBean and is shown through the
                // activity's fragment manager with its class name as the tag.
                new CheckSecurityCodeDialogFragment(activity, cashBean).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                break;
        }
    }
}

/*
 * Checks a security code with the server, then goes on in one of three ways fixed by the
 * constructor used. onViewCreated wires the input: when entry finishes, the code is kept in
 * safeCode and sent to /user/check-safe-code. A success reply is passed to initInfo, and an error
 * shows the server's message and empties the input for another try. initInfo tests cashBean before
 * isEvent. The close and forget buttons both dismiss the dialog, and forget first opens
 * SecurityCodeActivity with SecurityType 1.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.eventbus.SecurityCodeEvent;
import com.lanmevan.kanba.model.CashOutBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.SecurityCodeActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * Six-box safe-code entry checked by the server. After a right code: with a cash option the
 * withdrawal of it is sent; with isEvent a SecurityCodeEvent is posted; else SecurityCodeActivity
 * opens to set a new code. A wrong code shows the server's message and clears the boxes.
 */
public class CheckSecurityCodeDialogFragment extends BaseDialogFragment {

    /**
     * Set only by the boolean constructor, and ignored whenever cashBean is non-null because
     * initInfo tests cashBean first.
     */
    private boolean isEvent;
    /**
     * Non-null only through the cash constructor; it selects the withdrawal branch.
     */
    private CashOutBean.CashBean cashBean;
    private PayPsdInputView payPsdInputView;
    /**
     * Keeps the last finished entry so the withdrawal request can send the same code after the
     * check passes.
     */
    private String safeCode;

    public CheckSecurityCodeDialogFragment(FragmentActivity activity) {
        super(Gravity.CENTER, activity);
    }

    public CheckSecurityCodeDialogFragment(FragmentActivity activity, boolean isEvent) {
        super(Gravity.CENTER, activity);
        this.isEvent = isEvent;
    }

    public CheckSecurityCodeDialogFragment(FragmentActivity activity, CashOutBean.CashBean cashBean) {
        super(Gravity.CENTER, activity);
        this.cashBean = cashBean;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_check_security_code;
    }

    /**
     * Left empty on purpose.
     */
    @Override
    public void initView() {
        // The views are looked up in onViewCreated, once the base has inflated them.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payPsdInputView = view.findViewById(R.id.dialog_check_security_code_input);
        payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                // Stored before the request so initInfo still has it when the reply arrives.
                safeCode = inputPsd;
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("safe_code", inputPsd);
                HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/check-safe-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        initInfo(response);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        MyToash.ToashError(activity, HttpUtils.errorMessage(error));
                        // Clearing lets the user type again without closing the dialog.
                        payPsdInputView.cleanPsd();
                    }
                });
            }

            // Only inputFinished is used here; this compare callback and onEqual stay empty.
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }
        });
        view.findViewById(R.id.dialog_check_security_code_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.dialog_check_security_code_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("SecurityType", 1));
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The code was right.
     */
    @Override
    public void initInfo(String json) {
        // A successful check alone does not withdraw anything; this second request carries the
        // cash option's id and the same code.
        if (cashBean != null) {
            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("cash_id", cashBean.id);
            params.putExtraParams("safe_code", safeCode);
            HttpUtils.getInstance().sendRequestRequestParams(activity, "/withdraw/apply", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    MyToash.ToashSuccess(activity, R.string.CheckSecurityCode_withdraw_success);
                    EventBus.getDefault().post(new CashOutRefarsh());
                    // The dialog closes only after the success toast and refresh event. On a
                    // failed withdrawal it stays open and shows only the error.
                    dismissAllowingStateLoss();
                }

                @Override
                public void onErrorResponse(String error) {
                    MyToash.ToashError(activity, HttpUtils.errorMessage(error));
                }
            });
        } else if (isEvent) {
            // Listeners on the default EventBus learn that the code passed; the dialog itself
            // takes no further step.
            EventBus.getDefault().post(new SecurityCodeEvent());
            dismissAllowingStateLoss();
        } else {
            // Reached only from the one-argument constructor, where neither cashBean nor isEvent
            // is set; modify_code true is passed on to SecurityCodeActivity.
            activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("modify_code", true));
            dismissAllowingStateLoss();
        }
    }
}

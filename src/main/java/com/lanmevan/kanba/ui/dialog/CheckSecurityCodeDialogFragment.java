package com.lanmevan.kanba.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.model.CashOutBean;

/**
 * Six-box safe-code entry checked by the server. Skeleton: filled in with the account issue.
 */
public class CheckSecurityCodeDialogFragment extends BaseDialogFragment {

    public CheckSecurityCodeDialogFragment(FragmentActivity activity) {
    }

    public CheckSecurityCodeDialogFragment(FragmentActivity activity, boolean isEvent) {
    }

    public CheckSecurityCodeDialogFragment(FragmentActivity activity, CashOutBean.CashBean cashBean) {
    }

    @Override
    public int initContentView() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}

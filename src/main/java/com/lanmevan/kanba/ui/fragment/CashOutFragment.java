/*
 * initData posts to /withdraw/index, and initInfo parses the reply into cashOutBean, rebuilding
 * one equal-width option view per list entry on every load. The picked index survives reloads, so
 * a refresh keeps the user's choice while it is still in range. The confirm button reads the same
 * cashOutBean, so it does nothing until a reply with at least one option has arrived. The EventBus
 * subscriber just calls initData again.
 */
package com.lanmevan.kanba.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.model.CashOutBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.activity.WithDrawManageActivity;
import com.lanmevan.kanba.ui.dialog.WithdrawDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.utils.LanguageUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cash-out page: the balance, the cash options (one of them picked) and the payout account.
 * Confirming asks for the account first when none is set, else opens WithdrawDialogFragment for the
 * picked option. A withdrawal or an account change (CashOutRefarsh) reloads the page.
 */
public class CashOutFragment extends BaseFragment {

    private TextView balance;
    private LinearLayout options;
    private TextView account;
    /**
     * The latest parsed reply; null before the first one arrives.
     */
    private CashOutBean cashOutBean;
    /**
     * Index into cashOutBean.list and into the children of options, which are built in the same
     * order.
     */
    private int picked;

    @Override
    public int initContentView() {
        // Turns on the EventBus flag; refresh below is this fragment's subscriber.
        USE_EventBus = true;
        return R.layout.fragment_cash_out;
    }

    @Override
    public void initView() {
        // the views are looked up in onViewCreated, once the base has inflated them
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        balance = view.findViewById(R.id.fragment_cash_out_balance);
        options = view.findViewById(R.id.fragment_cash_out_options);
        account = view.findViewById(R.id.fragment_cash_out_account);
        TextView sure = view.findViewById(R.id.fragment_cash_out_sure);
        // A main-colour background with 20dp rounded corners.
        sure.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20), ContextCompat.getColor(activity, R.color.maincolor)));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before a reply with at least one option, so list.get(picked)
                // below has an entry to read.
                if (cashOutBean == null || cashOutBean.list == null || cashOutBean.list.isEmpty()) {
                    return;
                }
                if (cashOutBean.pay_info == null) {
                    // Without a payout account, the user is sent to the account screen instead of
                    // the withdraw dialog.
                    startActivity(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 1));
                } else {
                    new WithdrawDialogFragment(activity, LanguageUtil.getString(activity, R.string.CashOut_withdraw_pay_title),
                            cashOutBean.list.get(picked), cashOutBean.pay_info).show(activity.getSupportFragmentManager(), "WithdrawDialogFragment");
                }
            }
        });
    }

    @Override
    public void initData() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/withdraw/index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        cashOutBean = gson.fromJson(json, CashOutBean.class);
        balance.setText(cashOutBean.cash_remain);
        // Shows the no-account text, or the account as "name: account".
        account.setText(cashOutBean.pay_info == null ? LanguageUtil.getString(activity, R.string.CashOut_no_account)
                : cashOutBean.pay_info.name + ": " + cashOutBean.pay_info.account);
        // Old option views are removed before rebuilding, so a reload does not append a second
        // set.
        options.removeAllViews();
        for (int i = 0; i < cashOutBean.list.size(); i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            TextView option = new TextView(activity);
            option.setText(cashOutBean.list.get(i).getName());
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, ImageUtil.dp2px(activity, 12), 0, ImageUtil.dp2px(activity, 12));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(position);
                }
            });
            // Zero width with weight 1 gives every option an equal share of the row, with 5dp
            // margins on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = params.rightMargin = ImageUtil.dp2px(activity, 5);
            options.addView(option, params);
        }
        // Keeps the earlier pick when it still exists: picked 3 with a new list of 2 falls back to
        // 0, while picked 1 stays 1. pick also paints the freshly built views, which start without
        // a background.
        pick(picked < cashOutBean.list.size() ? picked : 0);
    }

    /** The picked option is outlined in the main colour on a light fill, the others in grey. */
    private void pick(int position) {
        picked = position;
        // Repaints every child: with three options and position 1, child 1 gets the main-colour
        // stroke on the light fill, and children 0 and 2 get the grey stroke on white.
        for (int i = 0; i < options.getChildCount(); i++) {
            boolean isPicked = i == position;
            options.getChildAt(i).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 5), 1,
                    ContextCompat.getColor(activity, isPicked ? R.color.maincolor : R.color.gray_b0),
                    ContextCompat.getColor(activity, isPicked ? R.color.add_shelf_bg : R.color.white)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        initData();
    }
}

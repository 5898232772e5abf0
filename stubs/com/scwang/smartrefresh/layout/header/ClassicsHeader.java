package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Stand-in for SmartRefreshLayout 1.x's classic header (not served, nor in the 2.x kernel): a header
 * of the served kernel that shows one line of text for the pull state.
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {

    private final TextView stateText;

    public ClassicsHeader(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setPadding(0, 40, 0, 40);
        stateText.setText("下拉刷新");
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The 1.x header shows when it last refreshed; this one never does. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        stateText.setText(newState == RefreshState.Refreshing ? "正在刷新..." : newState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }
}

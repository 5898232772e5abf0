/*
 * Unless nobody is logged in, initData requests /user/cash-records or /user/gold-records depending
 * on isCash; with no login it shows the no-result panel with the login text and sends no request.
 * initInfo replaces the adapter's list with the reply's records, then shows either the list or the
 * panel depending on whether any records arrived. The click handler simply repeats initData, so
 * after logging in it fetches the records.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.model.GoldRecordBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.adapter.GoldRecordAdapter;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;
import com.lanmevan.kanba.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cash records (isCash) or gold records. With none, or with nobody logged in, the
 * no-result panel shows instead; its button asks again.
 */
public class GoldRecordFragment extends BaseFragment {

    SCRecyclerView recyclerView;
    LinearLayout noResultLayout;
    TextView noResult;
    TextView goLogin;

    private boolean isCash;
    /**
     * Shared with the adapter: it is cleared and refilled in place rather than replaced, so
     * notifyDataSetChanged sees the new records.
     */
    private List<GoldRecordBean.Record> list;
    private GoldRecordAdapter adapter;

    public GoldRecordFragment() {
    }

    /**
     * isCash stays false for an instance built by the no-argument constructor, so that instance
     * shows gold records.
     */
    public GoldRecordFragment(boolean isCash) {
        this.isCash = isCash;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_gold_record;
    }

    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, RecyclerView.VERTICAL, 0);
        list = new ArrayList<>();
        adapter = new GoldRecordAdapter(list, activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (!UserUtils.isLogin(activity)) {
            showNoResult(R.string.GoldRecord_no_login);
            return;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, isCash ? "/user/cash-records" : "/user/gold-records",
                readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        GoldRecordBean recordBean = gson.fromJson(json, GoldRecordBean.class);
        list.clear();
        list.addAll(recordBean.list);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            showNoResult(R.string.GoldRecord_no_result);
        } else {
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the list for the panel and sets the panel's message.
     */
    private void showNoResult(int text) {
        noResult.setText(text);
        recyclerView.setVisibility(View.GONE);
        noResultLayout.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        initData();
    }
}

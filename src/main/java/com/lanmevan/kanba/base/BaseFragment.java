/*
 * Common start-up for the app's fragments. The host activity is captured in onAttach. onCreateView
 * then inflates the subclass layout, creates ReaderParams and a reply listener, binds views,
 * optionally registers for events, and runs initView() and initData(). Replies reach initInfo()
 * only while the fragment is still added. current_page starts at 1 for subclasses that load paged
 * lists.
 */
package com.lanmevan.kanba.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates initContentView(), binds views, registers for events when
 * USE_EventBus, then runs initView() and initData(). Replies sent with responseListener come back in
 * initInfo(); current_page counts the pages of a paged list from 1.
 */
public abstract class BaseFragment extends Fragment {

    public boolean USE_EventBus;
    public FragmentActivity activity;
    public ReaderParams readerParams;
    public HttpUtils.ResponseListener responseListener;
    public Gson gson = HttpUtils.getGson();
    public int current_page = 1;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initContentView(), container, false);
        readerParams = new ReaderParams(activity);
        responseListener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A reply can arrive after the fragment has been removed. Skipping it here keeps
                // initInfo() from touching a fragment with no activity.
                if (isAdded()) {
                    initInfo(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        };
        ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is recreated, for example when the fragment
        // returns from the back stack. EventBus throws on a second register of the same object,
        // hence the check.
        if (USE_EventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        if (USE_EventBus) {
            // The registration outlives each view and is removed only when the fragment itself is
            // destroyed.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A list in the given orientation, or a grid of spanCount columns when spanCount is above 0.
     */
    public void initSCRecyclerView(SCRecyclerView recyclerView, int orientation, int spanCount) {
        // For example, spanCount 3 with VERTICAL gives three columns. A spanCount of 0 or below
        // gives a plain single-line list.
        if (spanCount > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount, orientation, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        }
    }
}

/*
 * Shows the user's invited friends as a paged list fetched from "/user/invite-friends". initView
 * must run first to create the backing list and adapter. initData then sends the request for
 * current_page, and initInfo parses each JSON reply, appends the page and turns load-more off at
 * the last page. If no rows have been collected, the list is hidden and the empty-state panel is
 * shown.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.model.GoodFriendBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.adapter.GoodFriendAdapter;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodFriendFragment extends BaseFragment{

    /**
     * The adapter is given this same instance, so changing it and then calling
     * notifyDataSetChanged refreshes the screen.
     */
    List<GoodFriendBean.GoodFriendListBean> list;

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    private GoodFriendAdapter goodFriendAdapter;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;

    @Override
    public int initContentView() {
        return R.layout.fragment_good_friend;
    }

    @Override
    public void initData() {
        // Asks for page current_page; the last row coming into view asks for the next one.
        publicRecycleview.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // initData registers this listener again and sends the request, and the new page
                // number reaches the server through readerParams.
                current_page++;
                initData();
            }
        });
        readerParams.putExtraParams("current_page", current_page);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/invite-friends", readerParams.generateParamsJson(), responseListener);
        publicRecycleview.loadMoreComplete();
    }

    @Override
    public void initView() {
        initSCRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 0);
        list = new ArrayList<>();
        goodFriendAdapter = new GoodFriendAdapter(list, activity);
        publicRecycleview.setAdapter(goodFriendAdapter, true);
    }

    @Override
    public void initInfo(String result) {
        GoodFriendBean friendBean = gson.fromJson(result, GoodFriendBean.class);
        // A reply counts only if its page is in range and it has rows. Page 1 replaces earlier
        // rows and turns load-more back on, so a reload starts fresh.
        if (friendBean.current_page <= friendBean.total_page && friendBean.list.size() != 0) {
            if (current_page == 1) {
                list.clear();
                goodFriendAdapter.NoLinePosition = -1;
                publicRecycleview.setLoadingMoreEnabled(true);
            }
            list.addAll(friendBean.list);
            goodFriendAdapter.notifyDataSetChanged();
        }

        // Example: total_page 3, and the reply for page 3 brings 5 rows on top of 20 → list size
        // 25, NoLinePosition 24, and no further loads.
        if (!list.isEmpty() && friendBean.current_page >= friendBean.total_page) {
            goodFriendAdapter.NoLinePosition = list.size() - 1;
            publicRecycleview.setLoadingMoreEnabled(false);
        }
        // An empty or out-of-range first reply leaves nothing to show, so the no-result panel
        // replaces the list.
        if(list.isEmpty()){
            publicRecycleview.setVisibility(View.GONE);
            fragment_option_noresult.setVisibility(View.VISIBLE );
        }
    }


}

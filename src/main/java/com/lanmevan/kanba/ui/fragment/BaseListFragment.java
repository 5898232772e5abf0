/*
 * Gives its subclasses a shared list layout: it binds a recycler view, a no-result panel and that
 * panel's text, and sets the recycler up as a vertical list in initView; this class itself never
 * fills the list or shows the panel.
 */
package com.lanmevan.kanba.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

/**
 * Plain base of the list fragments: a vertical list and the no-result panel shown in its place.
 */
public abstract class BaseListFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_base_noResult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_base_noResult_text)
    TextView noResultText;

    @Override
    public int initContentView() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView() {
        initSCRecyclerView(public_recycleview, RecyclerView.VERTICAL, 0);
    }
}

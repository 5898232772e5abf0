package com.lanmevan.kanba.ui.read;

import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.ui.read.page.PageMode;

/**
 * The reader (scroll mode). Skeleton: filled in with the reader's issue.
 */
public class ReadActivity extends BaseActivity {

    public PageMode initPageMode = PageMode.SCROLL;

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

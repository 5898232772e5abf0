/*
 * Picks a fragment from the int extra "OPTION" and places it in the single frame under the public
 * top bar, whose title comes from the "title" extra; the screen makes no request of its own.
 */
package com.lanmevan.kanba.ui.activity;

import androidx.fragment.app.Fragment;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.ui.fragment.AccountSafeFragment;
import com.lanmevan.kanba.ui.fragment.CashOutFragment;
import com.lanmevan.kanba.ui.fragment.DownMangerComicFragment;
import com.lanmevan.kanba.ui.fragment.GoldRecordFragment;
import com.lanmevan.kanba.ui.fragment.GoodFriendFragment;
import com.lanmevan.kanba.ui.localshell.localapp.LocalShelfFragment;

/**
 * Hosts one page, chosen by the "OPTION" extra, under the top bar titled "title".
 */
public class BaseOptionActivity extends BaseActivity {

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        public_sns_topbar_title.setText(formIntent.getStringExtra("title"));
        Fragment fragment = null;
        // Only 1, 2, 15, 16, 21 and 28 map to a page; any other value, including the default 0,
        // leaves the frame empty.
        switch (formIntent.getIntExtra("OPTION", 0)) {
            case 1:
                fragment = new LocalShelfFragment();
                break;
            case 2:
                fragment = new DownMangerComicFragment();
                break;
            case 15:
                fragment = new CashOutFragment();
                break;
            case 16:
                // Options 16 and 21 pass a boolean extra to their fragment, false when the extra
                // is absent.
                fragment = new GoldRecordFragment(formIntent.getBooleanExtra("Extra", false));
                break;
            case 21:
                fragment = new AccountSafeFragment(formIntent.getBooleanExtra("isShell", false));
                break;
            case 28:
                fragment = new GoodFriendFragment();
                break;
        }
        if (fragment != null) {
            // commitNow commits synchronously, so the fragment is attached before initView
            // returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_baseoption_frame, fragment).commitNow();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}

/*
 * Shows the launch screen and then leaves it once. On a first start (FirstApp not 1) the agreement
 * dialog must be confirmed before the 3-second timer starts; otherwise the timer starts at once.
 * Either the timer or onClick calls goOn. goOn opens FirstStartActivity when no sex preference is
 * stored (0) and the local shelf otherwise, then finishes.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.ui.dialog.AuthorityDialogFragment;
import com.lanmevan.kanba.ui.utils.PreferenceUtils;
import com.lanmevan.kanba.utils.ShareUitls;

/**
 * The launch screen: asks for the agreement on a first start, then after 3 s (or a tap) goes on to
 * the reading preference when none is stored yet, else to the local shelf.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the screen moves on by itself.
     */
    public static final int SPLASH_TIME = 3000;

    ImageView activity_splash_im;
    TextView activity_home_viewpager_sex_next;
    RelativeLayout activity_splash_layout;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first goOn call, so a tap and the timer never both navigate.
     */
    private boolean goneOn;

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        if (PreferenceUtils.getPrefInt(activity, "FirstApp", 0) != 1) {
            new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {
                @Override
                public void success() {
                    startTimer();
                }
            }).show(getSupportFragmentManager(), "AuthorityDialogFragment");
        } else {
            startTimer();
        }
    }

    private void startTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goOn();
            }
        }, SPLASH_TIME);
    }

    public void onClick(View view) {
        goOn();
    }

    private void goOn() {
        if (goneOn || isFinishing()) {
            return;
        }
        goneOn = true;
        // Drops the pending timer when a tap got here first.
        handler.removeCallbacksAndMessages(null);
        if (ShareUitls.getInt(activity, FirstStartActivity.SEX, 0) == 0) {
            startActivity(new Intent(activity, FirstStartActivity.class));
        } else {
            FirstStartActivity.openLocalShelf(activity);
        }
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    protected void onDestroy() {
        // Removes any pending timer so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

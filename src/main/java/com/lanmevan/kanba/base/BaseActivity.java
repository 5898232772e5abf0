/*
 * Common start-up for the app's screens. onCreate gathers the launch Intent, the shared Gson and
 * HttpUtils, and a fresh ReaderParams, then asks the subclass for its layout. When USE_PUBLIC_BAR
 * is set, the layout is placed under the shared top bar and the bar's back button finishes the
 * screen. The fixed order is: bind views, register for events, initView(), initData(). Network
 * replies passed to responseListener arrive on the main thread in initInfo(). Failures show a
 * toast carrying the server message without its code.
 */
package com.lanmevan.kanba.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.MyToash;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: reads the launch Intent, sets the layout from initContentView() (under
 * the shared top bar when USE_PUBLIC_BAR), binds views, registers for events when USE_EventBus, then
 * runs initView() and initData(). Replies sent with responseListener come back in initInfo().
 */
public abstract class BaseActivity extends FragmentActivity {

    public boolean USE_PUBLIC_BAR;
    public boolean USE_EventBus;
    public int public_sns_topbar_title_id;
    public TextView public_sns_topbar_title;

    public Intent formIntent;
    public FragmentActivity activity;
    public ReaderParams readerParams;
    public HttpUtils httpUtils;
    public HttpUtils.ResponseListener responseListener;
    public Gson gson;
    public long ClickTime;
    public int http_flag;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        formIntent = getIntent();
        gson = HttpUtils.getGson();
        httpUtils = HttpUtils.getInstance();
        readerParams = new ReaderParams(this);
        // Built before initView() and initData(), so both may already send requests with this
        // listener.
        responseListener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        };
        // initContentView() is called before USE_PUBLIC_BAR and public_sns_topbar_title_id are
        // read. A subclass can therefore set those flags inside it, or in its field initialisers.
        int layout = initContentView();
        if (USE_PUBLIC_BAR) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(R.layout.public_sns_topbar, root, true);
            View content = inflater.inflate(layout, root, false);
            // Height 0 with weight 1 makes the screen's own layout fill whatever space is left
            // below the top bar.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            public_sns_topbar_title = findViewById(R.id.public_sns_topbar_title);
            // 0 means no title was given, so the bar keeps the text from its layout.
            if (public_sns_topbar_title_id != 0) {
                public_sns_topbar_title.setText(public_sns_topbar_title_id);
            }
            findViewById(R.id.public_sns_topbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(layout);
        }
        // Binding must follow setContentView, because it looks up the views that were just set.
        ButterKnife.bind(this);
        if (USE_EventBus) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters under the same flag that registered the screen. EventBus would keep holding
        // this activity otherwise.
        if (USE_EventBus) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

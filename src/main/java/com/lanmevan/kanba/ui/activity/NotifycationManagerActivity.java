/*
 * Stores notification switches in ShareUitls and redraws them. "notify_all" is the master switch
 * and "notify_kind_<index>" the switch for each kind, and all of them default to true. initData
 * reads every flag again and rebuilds the label and the list text. Each tap toggles one stored
 * flag and then calls initData. initView must run first because initData uses kinds and adapter.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ShareUitls;

/**
 * Notification settings: one switch for all notices, and a row per kind of notice, each on or off.
 */
public class NotifycationManagerActivity extends BaseActivity {

    @BindView(R.id.activity_notify_auto)
    TextView activitySettingsAuto;
    @BindView(R.id.activity_settings_switch_container)
    LinearLayout activitySettingsSwitchContainer;
    @BindView(R.id.SettingsActivity_notify_set)
    TextView SettingsActivityNotifySet;
    @BindView(R.id.SettingsActivity_notify_list)
    ListView SettingsActivity_notify_list;

    /**
     * A kind's index in this string array is also its key suffix, so reordering the array changes
     * which stored flag each row shows.
     */
    private String[] kinds;
    private ArrayAdapter<String> adapter;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.NotifycationManager_title;
        return R.layout.activity_notifycation_manager;
    }

    @Override
    public void initView() {
        kinds = getResources().getStringArray(R.array.NotifycationManager_kinds);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        SettingsActivity_notify_list.setAdapter(adapter);
        SettingsActivity_notify_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 maps to "notify_kind_0", row 1 to "notify_kind_1", and so on.
                String key = "notify_kind_" + position;
                // Reads with the same default of true as initData, so a kind never set counts as
                // on and its first tap turns it off.
                ShareUitls.putBoolean(activity, key, !ShareUitls.getBoolean(activity, key, true));
                initData();
            }
        });
    }

    @Override
    public void initData() {
        boolean on = ShareUitls.getBoolean(this, "notify_all", true);
        activitySettingsAuto.setText(LanguageUtil.getString(this, on ? R.string.NotifycationManager_on : R.string.NotifycationManager_off));
        // Turning the master off only hides the rows; the stored flag of each kind is kept.
        SettingsActivity_notify_list.setVisibility(on ? View.VISIBLE : View.GONE);
        // Clears first so that each call yields exactly one row per kind and does not append
        // duplicates.
        adapter.clear();
        for (int i = 0; i < kinds.length; i++) {
            boolean kindOn = ShareUitls.getBoolean(this, "notify_kind_" + i, true);
            adapter.add(kinds[i] + "  " + LanguageUtil.getString(this, kindOn ? R.string.NotifycationManager_on : R.string.NotifycationManager_off));
        }
    }

    @Override
    public void initInfo(String json) {
    }

    public void onViewClicked() {
        // Flips the master flag with the same default of true, then redraws.
        ShareUitls.putBoolean(this, "notify_all", !ShareUitls.getBoolean(this, "notify_all", true));
        initData();
    }
}

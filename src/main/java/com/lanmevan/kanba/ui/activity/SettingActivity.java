/*
 * Shows the settings screen and handles its rows from one click method that dispatches by view id.
 * The rows clear the cache after a confirm dialog, open the app store page, switch language, open
 * account safety, log out and open push settings. initView reads the isShell extra and the login
 * state to decide which rows show. It then loads three switches (auto-buy, night mode,
 * personalised recommendation) from stored settings before attaching their listeners. The static
 * helpers exitUser, support and Auto_sub take any Activity, and Auto_sub writes the server's
 * auto-subscribe state back to the AUTOBUY preference.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BWNApplication;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.eventbus.RefreshUserInfo;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.dialog.BottomMenuDialog;
import com.lanmevan.kanba.ui.dialog.PublicDialog;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.screcyclerview.SCOnItemClickListener;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.NotificationsUtils;
import com.lanmevan.kanba.utils.ShareUitls;
import com.lanmevan.kanba.utils.UserUtils;
import com.lanmevan.kanba.utils.cache.ClearCacheManager;
import com.suke.widget.SwitchButton;
import com.umeng.socialize.UMShareAPI;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    /**
     * Looked up by findViewById in initView instead of being bound. It holds the
     * personalised-recommendation switch.
     */
    private SwitchButton switchButton;

    /**
     * One handler serves six rows. The binding class attaches it to each id listed here, and the
     * switch below picks the action by the clicked view's id.
     */
    @OnClick({R.id.activity_settings_logout, R.id.activity_settings_clear_cache, R.id.activity_settings_support, R.id.activity_settings_language, R.id.activity_settings_account_safe,R.id.activity_settings_switch_notify})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_settings_clear_cache:
                //清空缓存
                PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.SettingsActivity_cleanhuancun), LanguageUtil.getString(activity, R.string.app_cancle), LanguageUtil.getString(activity, R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean isConfirm) {
                        if (isConfirm) {
                            ClearCacheManager.clearAllCache(activity);
                            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.SettingsActivity_clearSeccess));
                        }
                    }
                });
                break;
            case R.id.activity_settings_support:
                support(this);
                break;
            case R.id.activity_settings_language:
                //  切换语言

                ChengeLangaupage();
                break;

            case R.id.activity_settings_account_safe:
                // Opens BaseOptionActivity with OPTION 21 and a localised title. isShell is put in
                // the intent only when true, so in the normal case the extra is absent.
                Intent intent = new Intent();
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_set));
                intent.putExtra("OPTION", 21);
                if (isShell)
                    intent.putExtra("isShell", true);
                startActivity(intent);
                break;
            case R.id.activity_settings_logout:
                //退出登录
                exitUser(this);
                finish();
                break;
            case R.id.activity_settings_switch_notify:
              NotificationsUtils.openPush(this);
                break;
        }
    }

    /**
     * Tries the per-channel notification settings screen first. If starting it throws, for example
     * when no activity handles that action, it falls back to this app's details page in system
     * settings, addressed by a package URI built from getPackageName().
     */
    public void gotoNotificationSetting() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", 273);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", 273);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }


    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        USE_EventBus = true;
        return R.layout.activity_setting;
    }


    @BindView(R.id.activity_settings_auto)
    SwitchButton mActivitySettingsAuto;
    @BindView(R.id.activity_settings_night_mode_SwitchButton)
    SwitchButton activity_settings_night_mode_SwitchButton;
    @BindView(R.id.activity_settings_switch_container)
    LinearLayout mActivitySettingsSwitchContainer;
    @BindView(R.id.activity_settings_clear_cache)
    RelativeLayout mActivitySettingsClearCache;
    @BindView(R.id.activity_settings_support)
    RelativeLayout mActivitySettingsSupport;
    @BindView(R.id.activity_settings_language)
    RelativeLayout mActivitySettingsLanguage;
    @BindView(R.id.activity_settings_night_mode)
    RelativeLayout mActivitySettingsAbout;
    @BindView(R.id.activity_settings_logout)
    TextView mActivitySettingsLogout;
    @BindView(R.id.activity_settings_account_safe)
    View activity_settings_account_safe;

    /**
     * Read from the launching intent in initView. When true, the switch container is hidden,
     * auto-buy setup is skipped, and the flag is passed on to the account-safety screen.
     */
    private boolean isShell = false;

    @Override
    public void initView() {
        switchButton = findViewById(R.id.switchButton);
        // A missing extra reads as false.
        isShell = formIntent.getBooleanExtra("isShell", false);
        // The language row is set to GONE on every start, whatever the login state.
        mActivitySettingsLanguage.setVisibility(View.GONE);
        public_sns_topbar_title.setText(LanguageUtil.getString(this, R.string.app_set));
        // The account-safety and logout rows show only for a logged-in user.
        activity_settings_account_safe.setVisibility(UserUtils.isLogin(this) ? View.VISIBLE : View.GONE);
        mActivitySettingsLogout.setVisibility(UserUtils.isLogin(this) ? View.VISIBLE : View.GONE);
        mActivitySettingsLogout.setBackground(MyShape.setMyshape(10, ContextCompat.getColor(this, R.color.red)));
        // Shell mode hides the container outright. Otherwise it shows only when the user is logged
        // in and Constant.USE_Recharge() is true; for example, a logged-in user with recharge off
        // gets GONE.
        mActivitySettingsSwitchContainer.setVisibility(isShell ? View.GONE
                :
                UserUtils.isLogin(this)
                        && Constant.USE_Recharge()
                        ? View.VISIBLE
                        : View.GONE
        );
        // The auto-buy switch is set up only when payments are on and the screen is not in shell
        // mode. Its stored value defaults to true when AUTOBUY was never saved. The checked state
        // is set before the listener is attached, so loading it sends no request.
        if (Constant.USE_PAY && !isShell) {
            //初始化自动购买
            mActivitySettingsAuto.setChecked(ShareUitls.getSetBoolean(this, "AUTOBUY", true));
            mActivitySettingsAuto.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Each toggle posts to the server without passing isChecked. The stored
                    // AUTOBUY value follows the server's reply, not the switch position.
                    Auto_sub(activity, new Auto_subSuccess() {
                        @Override
                        public void success(boolean isChecked) {

                        }
                    });
                }
            });
        }


        // The checked state is taken from the application object before the listener is attached,
        // so this initial setChecked does not call setUseNightMode.
        if (BWNApplication.applicationContext.isUseNightMode()) {
            activity_settings_night_mode_SwitchButton.setChecked(true);
        } else {
            activity_settings_night_mode_SwitchButton.setChecked(false);
        }
        activity_settings_night_mode_SwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isChecked is not passed, because setUseNightMode takes no argument, so the new
                // value is left to the application object.
                BWNApplication.applicationContext.setUseNightMode();

            }
        });




        // Uses the same load-then-listen order as the night-mode switch, which keeps startup from
        // calling setUseSave.
        if (BWNApplication.applicationContext.getUseSave()) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                BWNApplication.applicationContext.setUseSave();
                // The toast follows the switch's new position: the "closed" text when unchecked,
                // the "opened" text when checked.
                if (!isChecked) {
                    Toast.makeText(SettingActivity.this, "个性化推荐已关闭", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(SettingActivity.this, "个性化推荐已打开", Toast.LENGTH_LONG).show();

                }

            }
        });
    }


    /**
     * The VIP flag is cleared on every call, even for a logged-out user. The token and UID are
     * emptied and RefreshMine(1) is posted only when someone was logged in.
     */
    public static void exitUser(Activity activity) {
        Constant.USER_IS_VIP = false;
        if (!UserUtils.isLogin(activity))
            return;
        UserUtils.putToken(activity, "");
        UserUtils.putUID(activity, "");
        EventBus.getDefault().post(new RefreshMine(1));
    }

    /**
     * 去应用市场支持作者
     */
    public static void support(Activity activity) {
        try {
            // The market URI asks a store app to open this package's page. If no app handles it,
            // startActivity throws ActivityNotFoundException and an error toast is shown instead.
            // NEW_TASK makes the store open in its own task.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.SettingsActivity_nomark));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that share or login flows it started from
        // this screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String args) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    /**
     * Callback for Auto_sub. It is given true when the server reports auto_sub equal to 1.
     */
    public interface Auto_subSuccess {
        void success(boolean auto);
    }

    /**
     * Posts the standard reader params to /user/auto-sub. A reply of {"auto_sub":1} stores AUTOBUY
     * true and calls success(true), and any other integer stores false. A missing field raises
     * JSONException, which is printed and skips both the store and the callback, and error
     * responses are ignored.
     */
    public static void Auto_sub(final Activity activity, final Auto_subSuccess auto_subSuccess) {

        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/auto-sub", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("auto_sub");
                    ShareUitls.putSetBoolean(activity, "AUTOBUY", status == 1);
                    auto_subSuccess.success(status == 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    private void ChengeLangaupage() {
        // Offers two options. Index 0, the localised Chinese label, switches to
        // Locale.TRADITIONAL_CHINESE, and index 1 switches to Locale("in", "in"). The choice is
        // read from position1, and reFreshLanguage is passed SettingActivity.class.
        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.SettingsActivity_zhcn), "Orang indonesia"},
                new SCOnItemClickListener() {
                    @Override
                    public void OnItemClickListener(int position, int position1, Object item) {

                        if (position1 == 0) {
                            LanguageUtil.reFreshLanguage(Locale.TRADITIONAL_CHINESE, activity, SettingActivity.class);
                        } else if (position1 == 1) {
                            LanguageUtil.reFreshLanguage(new Locale("in", "in"), activity, SettingActivity.class);
                        }

                    }

                    @Override
                    public void OnItemLongClickListener(int position, int position1, Object item) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSelf(RefreshUserInfo refresh) {
        // The screen stays open only when the user is still logged in and the event's isRefresh is
        // true. For example, after a logout any RefreshUserInfo event closes it.
        if(!UserUtils.isLogin(activity)
                ||
                !refresh.isRefresh)
            finish();
    }
}

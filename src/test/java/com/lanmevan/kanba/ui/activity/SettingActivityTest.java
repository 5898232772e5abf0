/*
 * Covers the settings screen row by row. The rows are cache clearing behind a confirm dialog, the
 * rate link to the market with a fallback toast, and logout. The tests also cover the notification
 * settings page and the auto-buy switch kept on the server. Night mode and recommendation switches
 * are kept in preferences, and the account-safety row opens option 21. Another test checks closing
 * on RefreshUserInfo. open builds the screen with or without the isShell extra, which hides the
 * auto-buy container even when logged in. The last test calls HttpUtils directly to check how a
 * reply is split into data, or into code plus message.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.base.BWNApplication;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.eventbus.RefreshUserInfo;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.utils.ShareUitls;
import com.lanmevan.kanba.utils.UserUtils;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * isShell is put only when true, so open(false) leaves the extra absent rather than false.
     */
    private SettingActivity open(boolean isShell) {
        Intent intent = new Intent(app, SettingActivity.class);
        if (isShell) {
            intent.putExtra("isShell", true);
        }
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void clearCacheAsksThenDeletesOnConfirmOnly() throws Exception {
        // A file in the cache directory gives a visible sign of whether clearing ran.
        File cached = new File(app.getCacheDir(), "chapter.txt");
        assertTrue(cached.createNewFile());
        SettingActivity activity = open(false);

        click(activity.findViewById(R.id.activity_settings_clear_cache));
        // Cancelling must leave the file in place; the always-true await serves only as a pause
        // before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> true);
        assertTrue(cached.exists());

        click(activity.findViewById(R.id.activity_settings_clear_cache));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertFalse(cached.exists());
        assertEquals(app.getString(R.string.SettingsActivity_clearSeccess), toast());
    }

    @Test
    public void rateOpensTheMarketOrToastsWithoutOne() {
        SettingActivity activity = open(false);
        click(activity.findViewById(R.id.activity_settings_support));
        // The rate link is a market URI naming the app's own package.
        assertEquals("market://details?id=com.lanmevan.kanba", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes Robolectric refuse intents that no activity can handle, so
        // the second click takes the no-market path and toasts.
        shadowOf(app).checkActivities(true);
        click(activity.findViewById(R.id.activity_settings_support));
        assertEquals(app.getString(R.string.SettingsActivity_nomark), toast());
    }

    @Test
    public void logoutClearsTheUserPostsRefreshMineAndCloses() {
        login();
        MineSubscriber subscriber = new MineSubscriber();
        EventBus.getDefault().register(subscriber);
        SettingActivity activity = open(false);
        click(activity.findViewById(R.id.activity_settings_logout));
        // The subscriber is removed before the asserts so it does not stay on the default bus.
        EventBus.getDefault().unregister(subscriber);

        assertFalse(UserUtils.isLogin(app));
        assertEquals("", UserUtils.getUID(app));
        // The first RefreshMine posted on logout carries type 1.
        assertEquals(1, subscriber.posted.get(0).type);
        assertTrue(activity.isFinishing());

        // A screen opened after logout hides the logout, account-safety and auto-buy rows.
        SettingActivity loggedOut = open(false);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.activity_settings_logout).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.activity_settings_account_safe).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.activity_settings_switch_container).getVisibility());
    }

    /**
     * Collects RefreshMine events in order; kept public so EventBus can call on.
     */
    public static class MineSubscriber {
        final List<RefreshMine> posted = new ArrayList<>();

        @Subscribe
        public void on(RefreshMine event) {
            posted.add(event);
        }
    }

    @Test
    public void notificationsRowOpensTheNoticeSettings() {
        SettingActivity activity = open(false);
        click(activity.findViewById(R.id.activity_settings_switch_notify));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotifycationManagerActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is used to build the notification screen itself.
        NotifycationManagerActivity notices = Robolectric.buildActivity(NotifycationManagerActivity.class, intent).setup().get();
        TextView state = notices.findViewById(R.id.activity_notify_auto);
        assertEquals(app.getString(R.string.NotifycationManager_on), state.getText().toString());
        // Tapping the container flips the master state to off, hides the per-type list and stores
        // notify_all as false.
        click(notices.findViewById(R.id.activity_settings_switch_container));
        assertEquals(app.getString(R.string.NotifycationManager_off), state.getText().toString());
        assertEquals(View.GONE, notices.findViewById(R.id.SettingsActivity_notify_list).getVisibility());
        assertFalse(ShareUitls.getBoolean(app, "notify_all", true));
    }

    @Test
    public void autoBuySwitchFlipsTheServerStateAndIsKept() {
        login();
        SettingActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_settings_switch_container).getVisibility());
        SwitchButton auto = activity.findViewById(R.id.activity_settings_auto);
        assertTrue(auto.isChecked());

        // toggle(false) flips the switch with animation turned off.
        auto.toggle(false);
        // The kept AUTOBUY flag changes only after the server replies, so it is awaited; by then
        // the server's auto_sub is 0.
        await(() -> !ShareUitls.getSetBoolean(app, "AUTOBUY", true));
        assertEquals(0, server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("auto_sub").getAsInt());
        // A newly opened screen reads the kept flag and shows the switch off.
        SwitchButton reopened = open(false).findViewById(R.id.activity_settings_auto);
        assertFalse(reopened.isChecked());

        // With isShell the auto-buy container is hidden, although the user is logged in.
        assertEquals(View.GONE, open(true).findViewById(R.id.activity_settings_switch_container).getVisibility());
    }

    @Test
    public void nightModeAndRecommendationSwitchesFlipTheKeptFlags() {
        SettingActivity activity = open(false);
        // The current night mode is read first so the check holds whichever way the flag started.
        boolean night = BWNApplication.applicationContext.isUseNightMode();
        ((SwitchButton) activity.findViewById(R.id.activity_settings_night_mode_SwitchButton)).toggle(false);
        // The flag lands inverted in the BWNApplication preferences under UseNightMode; the
        // default passed equals the old value, so a missing key fails the assert.
        assertEquals(!night, app.getSharedPreferences("BWNApplication", 0).getBoolean("UseNightMode", night));

        SwitchButton recommend = activity.findViewById(R.id.switchButton);
        assertTrue(recommend.isChecked());
        recommend.toggle(false);
        // Turning recommendation off clears getUseSave and shows a toast, and the switch stays off
        // on a new screen.
        assertFalse(BWNApplication.applicationContext.getUseSave());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwitchButton) open(false).findViewById(R.id.switchButton)).isChecked());
    }

    @Test
    public void accountSafeRowOpensOptionTwentyOneAndLanguageRowIsHidden() {
        login();
        // Opened logged in and with isShell; the extra is passed on to option 21, and the language
        // row is hidden.
        SettingActivity activity = open(true);
        assertEquals(View.GONE, activity.findViewById(R.id.activity_settings_language).getVisibility());
        click(activity.findViewById(R.id.activity_settings_account_safe));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseOptionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(21, intent.getIntExtra("OPTION", 0));
        assertTrue(intent.getBooleanExtra("isShell", false));
        assertEquals(app.getString(R.string.AccountSafe_title_setting_set), intent.getStringExtra("title"));
    }

    @Test
    public void closesOnRefreshUserInfoWhenLoggedOutOrNotRefreshing() {
        login();
        SettingActivity stays = open(false);
        // While logged in, RefreshUserInfo(true) leaves the screen open and RefreshUserInfo(false)
        // closes it.
        EventBus.getDefault().post(new RefreshUserInfo(true));
        assertFalse(stays.isFinishing());
        EventBus.getDefault().post(new RefreshUserInfo(false));
        assertTrue(stays.isFinishing());

        // With an empty token the user counts as logged out, and then even RefreshUserInfo(true)
        // closes the screen.
        UserUtils.putToken(app, "");
        SettingActivity loggedOut = open(false);
        EventBus.getDefault().post(new RefreshUserInfo(true));
        assertTrue(loggedOut.isFinishing());
    }

    @Test
    public void httpEnvelopeHandsDataOrCodeAndMessage() {
        SettingActivity activity = open(false);
        List<String> answers = new ArrayList<>();
        // Records each callback with an ok or error prefix so both paths can be told apart in one
        // list.
        HttpUtils.ResponseListener listener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                answers.add("ok " + response);
            }

            @Override
            public void onErrorResponse(String error) {
                answers.add("error " + error);
            }
        };
        // Without login the server answers with code 301, and onErrorResponse gets the code
        // followed directly by the message.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/auto-sub", new ReaderParams(activity).generateParamsJson(), listener);
        await(() -> answers.size() == 1);
        assertEquals("error 301请先登录", answers.get(0));

        login();
        // Once logged in, the same call hands only the data object to onResponse.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/auto-sub", new ReaderParams(activity).generateParamsJson(), listener);
        await(() -> answers.size() == 2);
        assertEquals("ok {\"auto_sub\":0}", answers.get(1));
    }
}

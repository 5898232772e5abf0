/*
 * Exercises the account-security page, which is opened as option 21 of BaseOptionActivity. The
 * rows come from the server, and the tests read them from the laid-out list by title. They then
 * check each row's description, where it navigates, and how the page reloads after EventBus posts
 * and activity results. Server-side changes are made by editing the user record in server.state. A
 * test posts an event or returns a result, then waits for the matching row text. open() and
 * close() share one controller, so each page is torn down before the next one is built.
 */
package com.lanmevan.kanba.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.activity.BindPhoneActivity;
import com.lanmevan.kanba.ui.activity.SecurityCodeActivity;
import com.lanmevan.kanba.ui.activity.UserOutActivity;
import com.lanmevan.kanba.ui.activity.WithDrawManageActivity;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;
import com.lanmevan.kanba.utils.ShareUitls;
import com.lanmevan.kanba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSafeFragmentTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<BaseOptionActivity> controller;
    private BaseOptionActivity page;

    /** Closes the page, so its fragment leaves EventBus before the next test posts. */
    @After
    public void close() {
        // Only pausing, stopping and destroying the activity lets its fragment unsubscribe.
        // Without this, an event posted by a later test would also reach a stale page.
        controller.pause().stop().destroy();
    }

    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * isShell is passed as an extra. With it set, the wallet rows are hidden and the WeChat row
     * remains.
     */
    private void open(boolean isShell) {
        login();
        // When a second page is opened within the same test, the first is closed so that only one
        // subscriber reacts to later events.
        if (controller != null) {
            close();
        }
        Intent intent = new Intent(app, BaseOptionActivity.class).putExtra("OPTION", 21).putExtra("isShell", isShell);
        controller = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup();
        page = controller.get();
        // The list fills in after the server answers. The last row, "注销账号", shows that loading has
        // finished.
        await(() -> row("注销账号") != null);
    }

    /**
     * The list is forced into a 1080x5000 layout so that the RecyclerView creates child views
     * without a real window. Each child's title is then compared with the wanted one. The method
     * returns null when no row carries that title, which lets callers assert that a row is absent.
     */
    private View row(String title) {
        SCRecyclerView list = page.findViewById(R.id.public_recycleview);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_user_info_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Throws a NullPointerException when the row is missing. Callers that wait on this inside
     * await must expect the row to exist.
     */
    private String desc(String title) {
        return ((TextView) row(title).findViewById(R.id.item_user_info_desc)).getText().toString();
    }

    /**
     * Registers a bare package with the shadow PackageManager, so that the app's installed-app
     * checks see it as present.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent next() {
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void optionTwentyOneShowsTheServersRowsAndReloadsOnEvents() {
        open(false);
        assertEquals("未绑定", desc("手机号"));
        assertEquals("未设置", desc("安全码"));
        assertEquals("待完善", desc("提现信息"));

        // The safe code is changed on the server first. The CashOutRefarsh post then makes the
        // page reload, and the safe-code row flips to "已设置".
        user().addProperty("safe_code", "123456");
        EventBus.getDefault().post(new CashOutRefarsh());
        await(() -> "已设置".equals(desc("安全码")));
        user().addProperty("alipay_account", "pay@example.com");
        // A RefreshMine event triggers the same reload. This is how the newly set Alipay account
        // shows up.
        EventBus.getDefault().post(new RefreshMine(3));
        await(() -> "pay@example.com".equals(desc("支付宝账号")));

        open(true);
        assertNotNull(row("微信"));
        assertNull(row("安全码"));
        assertNull(row("支付宝账号"));
        assertNull(row("提现信息"));
    }

    @Test
    public void rowsOpenTheirScreensOrSayWhatIsMissing() {
        open(false);
        click(row("微信"));
        assertEquals(app.getString(R.string.Mine_no_install_wechat), toast());
        install("com.tencent.mm");
        click(row("微信"));
        // Once the WeChat package is present, the click records isBindWeiXin in ShareUitls.
        assertTrue(ShareUitls.getBoolean(app, "isBindWeiXin", false));

        click(row("QQ"));
        assertEquals(app.getString(R.string.Mine_no_install_qq), toast());
        // Installing only this package makes the QQ row answer "unavailable" rather than "not
        // installed".
        install("com.tencent.tim");
        click(row("QQ"));
        assertEquals(app.getString(R.string.LoginActivity_qq_unavailable), toast());
        // With USE_QQ switched off, the row falls back to the not-installed message. The static
        // flag is restored before the assertion so that it cannot leak into later tests if the
        // check fails.
        Constant.USE_QQ = false;
        click(row("QQ"));
        Constant.USE_QQ = true;
        assertEquals(app.getString(R.string.Mine_no_install_qq), toast());

        click(row("手机号"));
        assertEquals(BindPhoneActivity.class.getName(), next().getComponent().getClassName());
        click(row("支付宝账号"));
        // The Alipay row opens the withdrawal screen with type 0, and the withdrawal-info row
        // opens it with type 1.
        assertEquals(0, next().getIntExtra("withDrawType", -1));
        click(row("提现信息"));
        assertEquals(1, next().getIntExtra("withDrawType", -1));
        click(row("安全码"));
        Intent setCode = next();
        assertEquals(SecurityCodeActivity.class.getName(), setCode.getComponent().getClassName());
        // With no safe code yet, the safe-code row opens SecurityCodeActivity in set mode, with
        // modify_code set to false.
        assertFalse(setCode.getBooleanExtra("modify_code", true));
        click(row("注销账号"));
        assertEquals(UserOutActivity.class.getName(), next().getComponent().getClassName());

        // Once a code exists, the same row shows a CheckSecurityCodeDialogFragment instead of
        // opening a screen.
        user().addProperty("safe_code", "123456");
        EventBus.getDefault().post(new CashOutRefarsh());
        await(() -> "已设置".equals(desc("安全码")));
        click(row("安全码"));
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("CheckSecurityCodeDialogFragment"));
    }

    @Test
    public void bindPhoneBindsTheNumberAndTheRowShowsItAfterResult111() {
        open(false);
        click(row("手机号"));
        // The page started BindPhoneActivity for a result. Its intent is replayed to build the
        // real screen, and is used later to return the result.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        ((EditText) bind.findViewById(R.id.activity_bind_phone_text)).setText("13800001111");
        click(bind.findViewById(R.id.activity_bind_phone_get_message_btn));
        await(() -> app.getString(R.string.LoginActivity_code_sent).equals(toast()));
        assertFalse(bind.findViewById(R.id.activity_bind_phone_get_message_btn).isEnabled());

        EditText code = bind.findViewById(R.id.activity_bind_phone_message);
        code.setText("x");
        click(bind.findViewById(R.id.activity_bind_phone_btn));
        // A wrong code is refused. The correct one is then read from the server's sms_codes map,
        // keyed by phone number, which the send step filled in.
        await(() -> "验证码错误".equals(toast()));
        code.setText(server.state.getAsJsonObject("sms_codes").get("13800001111").getAsString());
        click(bind.findViewById(R.id.activity_bind_phone_btn));
        await(() -> shadowOf(bind).getResultCode() == Activity.RESULT_OK);
        assertEquals("13800001111", user().get("mobile").getAsString());

        // Delivering RESULT_OK back to the page is what makes it reload and show the bound number.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> "13800001111".equals(desc("手机号")));
    }

    @Test
    public void weChatsAnswerBindsWeChatAndTheRowShowsIt() {
        open(false);
        WXEntryActivity answer = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        // A successful SendAuth response carrying a code is passed straight to onResp. That binds
        // WeChat on the server, finishes the entry activity and updates the open page's row.
        answer.onResp(resp);
        assertTrue(answer.isFinishing());
        await(() -> "已绑定".equals(desc("微信")));
        assertTrue(user().get("wechat_bound").getAsBoolean());
        assertEquals(app.getString(R.string.UserInfoActivity_bangdingyes), toast());
    }
}

/*
 * Tests WithDrawManageActivity in the two modes chosen by the "withDrawType" extra: 1 fills in and
 * saves the full withdrawal info, and 0 changes only the account. Each test seeds the server's
 * first user through user(), then calls open(). open() logs in, starts the screen through the kept
 * controller and waits until the reminder layout has three children. submit() clears ClickTime and
 * presses the shared save button, and each validation step is checked by the toast it leaves.
 * close() tears down the controller's screen after every test, so each test must assign the
 * controller.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.utils.ShareUitls;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithDrawManageActivityTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the first entry of the server's "users" array; the tests both seed and check values
     * here.
     */
    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Set by open() or directly by a test; close() uses it after every test.
     */
    private ActivityController<WithDrawManageActivity> controller;

    /** Closes the screen, so it leaves EventBus before the next test posts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private WithDrawManageActivity open(int withDrawType) {
        login();
        Intent intent = new Intent(app, WithDrawManageActivity.class).putExtra("withDrawType", withDrawType);
        controller = Robolectric.buildActivity(WithDrawManageActivity.class, intent).setup();
        WithDrawManageActivity activity = controller.get();
        // Three reminder children are the sign that the server data has been applied.
        await(() -> ((LinearLayout) activity.findViewById(R.id.get_cash_reminder)).getChildCount() == 3);
        return activity;
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** A tap on the save / submit button, past the screen's 1 s click gate. */
    private static void submit(WithDrawManageActivity activity) {
        activity.ClickTime = 0;
        click(activity.findViewById(R.id.activity_bind_phone_btn));
    }

    /**
     * Resolves a string resource, so assertions compare the text the screen would show.
     */
    private String text(int id) {
        return app.getString(id);
    }

    @Test
    public void completeInfoFillsAndLocksWhatTheServerHasAndSavesTheRest() {
        // The fields are seeded before open() so that the screen loads them. Fields filled from
        // the server become non-focusable, and the code layout is hidden.
        user().addProperty("mobile", "13812345678");
        user().addProperty("safe_code", "123456");
        user().addProperty("alipay_name", "张三");
        WithDrawManageActivity activity = open(1);
        assertEquals("张三", field(activity, R.id.fragment_zhifubao_name_tv).getText().toString());
        assertFalse(field(activity, R.id.fragment_zhifubao_name_tv).isFocusable());
        assertFalse(field(activity, R.id.fragment_ali_number).isFocusable());
        assertEquals(View.GONE, activity.findViewById(R.id.withdraw_vode_layout).getVisibility());
        assertEquals(text(R.string.AccountSafe_title_setting_yes), ((TextView) activity.findViewById(R.id.user_info_into_image_text)).getText().toString());

        // Only the missing account needs input. Saving writes it to the server and stores the
        // mobile locally under "UserMobile".
        field(activity, R.id.fragment_zhifubao_pay).setText("pay@example.com");
        submit(activity);
        await(() -> text(R.string.save_success).equals(toast()));
        assertEquals("pay@example.com", user().get("alipay_account").getAsString());
        assertEquals("13812345678", ShareUitls.getString(app, "UserMobile", ""));
    }

    @Test
    public void aTapOnSendCodeBeforeTheServerAnswersIsIgnored() {
        // With the server stopped no answer comes, so the send-code click must leave the button
        // label unchanged.
        server.stop();
        login();
        Intent intent = new Intent(app, WithDrawManageActivity.class).putExtra("withDrawType", 1);
        controller = Robolectric.buildActivity(WithDrawManageActivity.class, intent).setup();
        TextView send = controller.get().findViewById(R.id.activity_bind_phone_get_message_btn);
        click(send);
        assertEquals(text(R.string.LoginActivity_get_code), send.getText().toString());
    }

    @Test
    public void commitHttpChecksEachFieldThenTheServerChecksTheSmsCode() {
        WithDrawManageActivity activity = open(1);
        submit(activity);
        // Each submit stops at the first failing check, so the fields are filled one at a time:
        // empty phone, malformed "123", missing SMS code, then missing safe code.
        assertEquals(text(R.string.LoginActivity_phone_nocan_null), toast());
        field(activity, R.id.fragment_ali_number).setText("123");
        submit(activity);
        assertEquals(text(R.string.LoginActivity_phoneerrpr), toast());
        field(activity, R.id.fragment_ali_number).setText("13800001111");
        submit(activity);
        assertEquals(text(R.string.LoginActivity_phonecode_nocan_null), toast());
        field(activity, R.id.activity_bind_phone_message).setText("000000");
        submit(activity);
        assertEquals(text(R.string.LoginActivity_safecode_nocan_null), toast());
        // After the missing-safe-code toast, 800 ms of looper time opens SecurityCodeActivity with
        // IsHttpSend false. receiveResult then hands back safeCode "123456" as an OK result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent setCode = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityCodeActivity.class.getName(), setCode.getComponent().getClassName());
        assertFalse(setCode.getBooleanExtra("IsHttpSend", true));
        shadowOf(activity).receiveResult(setCode, Activity.RESULT_OK, new Intent().putExtra("safeCode", "123456"));

        submit(activity);
        // The checks continue with an empty account, a value rejected as an account, and a missing
        // name.
        assertEquals(text(R.string.UserInfoActivity_alinumberonull), toast());
        field(activity, R.id.fragment_zhifubao_pay).setText("支付宝");
        submit(activity);
        assertEquals(text(R.string.LoginActivity_accounterrpr), toast());
        field(activity, R.id.fragment_zhifubao_pay).setText("pay@example.com");
        submit(activity);
        assertEquals(text(R.string.UserInfoActivity_alinameonull), toast());
        field(activity, R.id.fragment_zhifubao_name_tv).setText("张三");
        submit(activity);
        // With every field valid, the server still rejects the submit because no SMS code is
        // stored for this number.
        await(() -> "验证码错误".equals(toast()));

        // Storing "000000" under the number in sms_codes lets the next submit pass. The server
        // then holds the mobile, the safe code and the name.
        server.state.getAsJsonObject("sms_codes").addProperty("13800001111", "000000");
        submit(activity);
        await(() -> text(R.string.save_success).equals(toast()));
        assertEquals("13800001111", user().get("mobile").getAsString());
        assertEquals("123456", user().get("safe_code").getAsString());
        assertEquals("张三", user().get("alipay_name").getAsString());
    }

    @Test
    public void changeAccountChecksTheFieldsAndSavesAfterTheSafeCode() {
        user().addProperty("safe_code", "123456");
        user().addProperty("alipay_name", "张三");
        user().addProperty("alipay_account", "old@example.com");
        WithDrawManageActivity activity = open(0);
        // In type 0 the current account appears only as a hint, and the phone layout is hidden.
        assertEquals("old@example.com", field(activity, R.id.fragment_zhifubao_pay).getHint().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_with_draw_phone_layout).getVisibility());

        submit(activity);
        assertEquals(text(R.string.UserInfoActivity_alinumberonull), toast());
        field(activity, R.id.fragment_zhifubao_pay).setText("新账号");
        submit(activity);
        assertEquals(text(R.string.LoginActivity_accounterrpr), toast());

        field(activity, R.id.fragment_zhifubao_pay).setText("new@example.com");
        submit(activity);
        // A valid account opens this security-code dialog instead of saving at once. Typing the
        // correct code into its input triggers the save without any further click.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckSecurityCodeDialogFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_check_security_code_input)).setText("123456");
        await(() -> text(R.string.save_success).equals(toast()));
        assertEquals("new@example.com", user().get("alipay_account").getAsString());
        assertEquals("张三", user().get("alipay_name").getAsString());
        // Once saving is done, the dialog is being removed or is already detached.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}

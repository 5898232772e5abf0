/*
 * Tests the screen where a security code is set by typing it twice. A matching pair is either sent
 * to the server or, with IsHttpSend false, handed back as the activity result. A mismatch raises a
 * dialog whose confirm starts the entry over. SecurityType 1 is the forgot flow, which sends an
 * SMS to the kept mobile and checks the entered code. On success it opens a new
 * SecurityCodeActivity with SecurityType 0. The helpers work on one activity each: open logs in
 * and builds it, type fills the code field, and tips reads the prompt.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityCodeActivityTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The first user in the server state, whose safe_code and mobile the tests read and set.
     */
    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Logs in before building so the screen runs as a signed-in user; setClass retargets whatever
     * intent is passed.
     */
    private SecurityCodeActivity open(Intent intent) {
        login();
        return Robolectric.buildActivity(SecurityCodeActivity.class, intent.setClass(app, SecurityCodeActivity.class)).setup().get();
    }

    /**
     * Setting the full code at once is what moves the screen on, so each call counts as one
     * complete entry.
     */
    private static void type(SecurityCodeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.activity_security_pay_input)).setText(code);
    }

    private static String tips(SecurityCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.activity_security_tips)).getText().toString();
    }

    /**
     * Counts CashOutRefarsh posts; the handler is public so EventBus can call it.
     */
    public static class CashOutCatcher {
        int posted;

        @Subscribe
        public void on(CashOutRefarsh event) {
            posted++;
        }
    }

    @Test
    public void sameCodeTwiceIsStoredOrHandedBack() {
        CashOutCatcher catcher = new CashOutCatcher();
        EventBus.getDefault().register(catcher);
        SecurityCodeActivity activity = open(new Intent());
        type(activity, "123456");
        // After the first entry the prompt changes to ask for the code again.
        assertEquals(app.getString(R.string.AccountSafe_title_update_text2), tips(activity));
        type(activity, "123456");
        // Two awaits are needed: one for the server storing safe_code, then one for the success
        // toast.
        await(() -> "123456".equals(user().get("safe_code").getAsString()));
        await(() -> app.getString(R.string.AccountSafe_title_setting_success).equals(toast()));
        EventBus.getDefault().unregister(catcher);
        // Exactly one CashOutRefarsh post follows a server save.
        assertEquals(1, catcher.posted);

        // With IsHttpSend false, the same double entry returns the code to the caller instead of
        // saving it.
        SecurityCodeActivity local = open(new Intent().putExtra("IsHttpSend", false));
        type(local, "654321");
        type(local, "654321");
        assertEquals(Activity.RESULT_OK, shadowOf(local).getResultCode());
        assertEquals("654321", shadowOf(local).getResultIntent().getStringExtra("safeCode"));
        assertTrue(local.isFinishing());
        // The server still holds 123456 from the first part, so the local flow sent nothing.
        assertEquals("123456", user().get("safe_code").getAsString());
    }

    @Test
    public void mismatchAsksAndConfirmStartsOver() {
        SecurityCodeActivity activity = open(new Intent());
        type(activity, "123456");
        type(activity, "654321");
        // The latest AlertDialog is the mismatch prompt; its positive button resets the flow.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.AccountSafe_title_update_text), tips(activity));
        // Confirming clears the input and brings back the first prompt.
        assertEquals("", ((EditText) activity.findViewById(R.id.activity_security_pay_input)).getText().toString());

        type(activity, "111111");
        assertEquals(app.getString(R.string.AccountSafe_title_update_text2), tips(activity));
        type(activity, "111111");
        await(() -> "111111".equals(user().get("safe_code").getAsString()));
    }

    @Test
    public void forgotSendsTheSmsToTheKeptMobileAndChecksTheCode() {
        // The mobile is set both on the server user and in local preferences under UserMobile,
        // because the screen's prompt and SMS use the number it keeps.
        user().addProperty("mobile", "13812345678");
        ShareUitls.putString(app, "UserMobile", "13812345678");
        SecurityCodeActivity activity = open(new Intent().putExtra("SecurityType", 1));
        assertEquals(app.getString(R.string.AccountSafeForGetSecurityCode), activity.public_sns_topbar_title.getText().toString());
        // The prompt shows the number with only its first three and last four digits: 13812345678
        // becomes 138****5678.
        assertEquals(String.format(app.getString(R.string.AccountSafeForGetSecurityCode_tophone), "138****5678"), tips(activity));
        // The SMS goes out on opening with no tap, and the get-code button is disabled afterwards.
        await(() -> app.getString(R.string.LoginActivity_code_sent).equals(toast()));
        assertFalse(activity.findViewById(R.id.activity_bind_phone_get_message_btn).isEnabled());

        EditText code = activity.findViewById(R.id.activity_bind_phone_message);
        // Submitting with an empty code field is refused with a toast.
        click(activity.findViewById(R.id.activity_bind_phone_btn));
        assertEquals(app.getString(R.string.LoginActivity_phonecode_nocan_null), toast());
        // The right code is read from the server's sms_codes map, keyed by mobile.
        code.setText(server.state.getAsJsonObject("sms_codes").get("13812345678").getAsString());
        click(activity.findViewById(R.id.activity_bind_phone_btn));
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityCodeActivity.class.getName(), next.getComponent().getClassName());
        // Success closes this screen and opens a new SecurityCodeActivity with SecurityType 0.
        assertEquals(0, next.getIntExtra("SecurityType", 0));
    }
}

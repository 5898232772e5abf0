/*
 * Tests the security-code dialog in both of its modes against the test server. With only a host,
 * it checks the code and then opens SecurityCodeActivity so the code can be changed. With a cash
 * option, it submits a withdrawal and posts CashOutRefarsh. The code is set on the first user in
 * the server state, and setting the text alone submits it; no button is pressed.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.model.CashOutBean;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.activity.SecurityCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckSecurityCodeDialogFragmentTest extends WithServer {

    private BaseOptionActivity host;

    private EditText show(CheckSecurityCodeDialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "x");
        // Idling the main looper lets the dialog's view be created before the input is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog().findViewById(R.id.dialog_check_security_code_input);
    }

    /**
     * Counts CashOutRefarsh posts; it is registered on the default EventBus only around the
     * withdrawal.
     */
    public static class CashOutCatcher {
        int posted;

        @Subscribe
        public void on(CashOutRefarsh event) {
            posted++;
        }
    }

    @Test
    public void theServerChecksTheCodeThenTheDialogDoesItsJob() {
        login();
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("safe_code", "123456");
        host = Robolectric.buildActivity(BaseOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class)).setup().get();

        CheckSecurityCodeDialogFragment modify = new CheckSecurityCodeDialogFragment(host);
        EditText input = show(modify);
        // The server rejects a wrong code, and the dialog shows the toast and clears the field.
        input.setText("000000");
        await(() -> "安全码错误".equals(toast()));
        assertEquals("", input.getText().toString());
        input.setText("123456");
        await(() -> !modify.isAdded());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SecurityCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("modify_code", false));

        List<JsonObject> applied = new ArrayList<>();
        // Records the params the dialog sends and answers with an empty JSON object.
        server.on("/withdraw/apply", call -> {
            applied.add(call.params);
            return new JsonObject();
        });
        CashOutCatcher catcher = new CashOutCatcher();
        EventBus.getDefault().register(catcher);
        CashOutBean.CashBean cashBean = new CashOutBean.CashBean();
        cashBean.id = 7;
        CheckSecurityCodeDialogFragment withdraw = new CheckSecurityCodeDialogFragment(host, cashBean);
        show(withdraw).setText("123456");
        await(() -> !withdraw.isAdded());
        // Unregistered right away, since the default EventBus outlives the test.
        EventBus.getDefault().unregister(catcher);
        assertEquals(1, catcher.posted);
        // The request carries the cash option's id and the typed code.
        assertEquals(7, applied.get(0).get("cash_id").getAsInt());
        assertEquals("123456", applied.get(0).get("safe_code").getAsString());
        assertEquals(host.getString(R.string.CheckSecurityCode_withdraw_success), toast());
    }
}

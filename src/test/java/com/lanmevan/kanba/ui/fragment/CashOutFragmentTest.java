/*
 * Covers the withdrawal page, option 15 of BaseOptionActivity, against the test server. open()
 * seeds the user's safe code and, optionally, an Alipay account, then waits for the balance to
 * load. withdraw() walks the full flow: it picks an amount, confirms, approves the
 * WithdrawDialogFragment and types the safe code into CheckSecurityCodeDialogFragment. The tests
 * then check the balance change, the refusal when there are too few funds, and navigation to the
 * account screen.
 */
package com.lanmevan.kanba.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.activity.WithDrawManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CashOutFragmentTest extends WithServer {

    private BaseOptionActivity activity;

    private TextView open(boolean withAccount) {
        login();
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // This code is the one that withdraw() types later, so the security check passes.
        user.addProperty("safe_code", "123456");
        if (withAccount) {
            user.addProperty("alipay_name", "张三");
            user.addProperty("alipay_account", "13800000000");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 15);
        activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.fragment_cash_out_balance);
        // The balance text is empty until the server answers, so any text at all means the page
        // has loaded.
        await(() -> balance.length() > 0);
        return balance;
    }

    /** Picks the option, confirms, and answers the safe-code dialog with the right code. */
    private Dialog withdraw(int option) {
        click(((LinearLayout) activity.findViewById(R.id.fragment_cash_out_options)).getChildAt(option));
        click(activity.findViewById(R.id.fragment_cash_out_sure));
        Dialog confirm = dialog("WithdrawDialogFragment");
        click(confirm.findViewById(R.id.dialog_withdrawal_pay_sure));
        ((EditText) dialog("CheckSecurityCodeDialogFragment").findViewById(R.id.dialog_check_security_code_input)).setText("123456");
        return confirm;
    }

    private Dialog dialog(String tag) {
        // Both dialogs are found by the fragment tags they are shown under, and their underlying
        // Dialog is returned so that their views can be read.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndTooLittleCashIsRefused() {
        TextView balance = open(true);
        assertEquals("12.50", balance.getText().toString());
        // The server offers 4 amounts. The option at index 2 is the 10-yuan one, as the confirm
        // text shows.
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.fragment_cash_out_options)).getChildCount());
        assertEquals("张三: 13800000000", ((TextView) activity.findViewById(R.id.fragment_cash_out_account)).getText().toString());

        Dialog confirm = withdraw(2);
        assertEquals("提现10元到以下账户：", ((TextView) confirm.findViewById(R.id.dialog_withdrawal_pay_des)).getText().toString());
        assertEquals("张三: 13800000000", ((TextView) confirm.findViewById(R.id.dialog_withdrawal_pay_user)).getText().toString());
        // The balance was 12.50. Withdrawing 10 leaves 2.50.
        await(() -> balance.getText().toString().equals("2.50"));

        withdraw(2);
        // The same 10 yuan against a balance of 2.50 is refused with a toast naming the amount,
        // and the balance stays unchanged.
        await(() -> "余额不足，无法提现10元".equals(toast()));
        assertEquals("2.50", balance.getText().toString());
    }

    @Test
    public void withoutAnAccountOrOnChangeTheAccountScreenOpens() {
        open(false);
        // With no account saved, the confirm button skips the dialog and opens
        // WithDrawManageActivity with type 1.
        click(activity.findViewById(R.id.fragment_cash_out_sure));
        Intent need = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithDrawManageActivity.class.getName(), need.getComponent().getClassName());
        assertEquals(1, need.getIntExtra("withDrawType", -1));

        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("alipay_account", "13800000000");
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("alipay_name", "张三");
        open(true);
        click(activity.findViewById(R.id.fragment_cash_out_sure));
        // With an account saved, the confirm dialog's change button opens the same screen with
        // type 0 instead.
        click(dialog("WithdrawDialogFragment").findViewById(R.id.dialog_withdrawal_pay_change_pay));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("withDrawType", -1));
    }
}

/*
 * Checks that SetCodeDialog shows its title and starting text. The sure button passes the edited
 * text to the listener while the dialog stays open, and both the finish and cancel buttons dismiss
 * it.
 */
package com.lanmevan.kanba.ui.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SetCodeDialogTest extends WithServer {

    @Test
    public void sureHandsTheTextOnAndCloseAndCancelDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-slot array lets the lambda hand back the value.
        String[] got = new String[1];
        // The loop repeats the whole check once per dismissing button, each time with a new
        // dialog.
        for (int button : new int[]{R.id.dialog_set_code_finish, R.id.dialog_set_code_cancle}) {
            SetCodeDialog dialog = new SetCodeDialog(activity, "修改昵称", "书友10001");
            dialog.setOnVerificationSuccess(code -> got[0] = code);
            dialog.show(activity.getSupportFragmentManager(), "code");
            await(() -> true);
            assertEquals("修改昵称", ((TextView) dialog.getView().findViewById(R.id.dialog_set_title)).getText().toString());
            EditText edit = dialog.getView().findViewById(R.id.set_edit_code);
            assertEquals("书友10001", edit.getText().toString());
            edit.setText("新名字");
            click(dialog.getView().findViewById(R.id.dialog_set_code_sure));
            assertEquals("新名字", got[0]);
            // Sure alone does not dismiss the dialog; the looped button does.
            assertTrue(dialog.isAdded());
            click(dialog.getView().findViewById(button));
            assertFalse(dialog.isAdded());
        }
    }
}

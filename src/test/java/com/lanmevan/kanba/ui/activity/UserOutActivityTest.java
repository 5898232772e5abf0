/*
 * After login(), opens UserOutActivity, presses its button and confirms the latest AlertDialog. It
 * then waits for logout and checks that the server's "users" array is empty, that the done toast
 * appeared, and that the screen finishes after two seconds of looper time.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserOutActivityTest extends WithServer {

    @Test
    public void confirmedCancellationDeletesTheAccountAndLogsOut() {
        login();
        UserOutActivity activity = Robolectric.buildActivity(UserOutActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserOutActivity.class)).setup().get();
        click(activity.findViewById(R.id.activity_user_out_btn));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The deletion completes asynchronously, so polling for logout comes before the checks on
        // server state and on the toast.
        await(() -> !UserUtils.isLogin(activity));
        assertEquals(0, server.state.getAsJsonArray("users").size());
        assertEquals(activity.getString(R.string.UserOutActivity_done), toast());
        // isFinishing only holds after two seconds of main-looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }
}

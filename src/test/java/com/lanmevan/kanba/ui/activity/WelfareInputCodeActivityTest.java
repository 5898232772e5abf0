/*
 * Checks that WelfareInputCodeActivity binds a friend's invite code through the server and
 * announces the result on EventBus. open() logs in, starts the screen and waits for the
 * description text to arrive. send() types a code and presses the submit button. A CodeSubscriber
 * registered on the default bus before the screen opens records each WelfareCodeRefresh. After the
 * activity finishes, the test reads the recorded reward text and the first user's gold in the
 * server state.
 */
package com.lanmevan.kanba.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.eventbus.WelfareCodeRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WelfareInputCodeActivityTest extends WithServer {

    private WelfareInputCodeActivity open() {
        login();
        WelfareInputCodeActivity activity = Robolectric.buildActivity(WelfareInputCodeActivity.class).setup().get();
        TextView des = activity.findViewById(R.id.activity_welfare_input_code_des);
        // The description fills in asynchronously; waiting for non-empty text means the server
        // response has been applied before any assertion runs.
        await(() -> des.length() > 0);
        return activity;
    }

    private void send(WelfareInputCodeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.welfare_input_code_edit)).setText(code);
        click(activity.findViewById(R.id.welfare_input_code_btn));
    }

    @Test
    public void bindsAFriendsCodeThenClosesAndPostsTheReward() {
        CodeSubscriber subscriber = new CodeSubscriber();
        EventBus.getDefault().register(subscriber);
        WelfareInputCodeActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.activity_welfare_input_code_des)).getText().toString().startsWith("填写好友的邀请码"));
        // The submit button starts disabled while the code field is empty.
        assertFalse(activity.findViewById(R.id.welfare_input_code_btn).isEnabled());

        send(activity, "KB5T9W");
        // Finishing is the sign the bind succeeded; unregistering afterwards stops the shared
        // default bus from feeding this subscriber in later tests.
        await(activity::isFinishing);
        EventBus.getDefault().unregister(subscriber);
        assertEquals("绑定成功，获得100金币", subscriber.posted.get(0).reward);
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Gold is read back from the server's first user, so the reward must have been applied on
        // the server and not only shown.
        assertEquals(600, user.get("gold").getAsInt());
    }

    /**
     * EventBus requires subscriber methods to be public; the static nested class can be created
     * without a test instance.
     */
    public static class CodeSubscriber {
        final List<WelfareCodeRefresh> posted = new ArrayList<>();

        @Subscribe
        public void on(WelfareCodeRefresh event) {
            posted.add(event);
        }
    }
}

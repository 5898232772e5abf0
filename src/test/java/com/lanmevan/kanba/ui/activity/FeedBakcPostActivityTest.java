/*
 * Covers the feedback form. A logged-in user's text and phone number are sent to the server and
 * stored with the user's uid, and the screen closes after the success toast. Empty content is
 * refused with a toast and nothing is sent. The top bar's back button closes the screen.
 */
package com.lanmevan.kanba.ui.activity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.utils.MyToash;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBakcPostActivityTest extends WithServer {

    @Test
    public void submitSendsTheFeedbackAndCloses() {
        login();
        FeedBakcPostActivity activity = Robolectric.buildActivity(FeedBakcPostActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_feedback_content)).setText("章节加载太慢");
        // The counter updates as text is typed: six characters against a 500-character limit.
        assertEquals("6/500", ((TextView) activity.findViewById(R.id.activity_feedback_percentage)).getText().toString());
        ((EditText) activity.findViewById(R.id.activity_edit_photoNumber)).setText("13800000000");

        click(activity.findViewById(R.id.activity_feed_back_submit));
        String success = activity.getString(R.string.FeedBakcPost_success);
        await(() -> success.equals(toast()));
        // The server keeps each submission in its feedbacks array; uid 10001 is the user signed in
        // by login().
        JsonObject feedback = server.state.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("10001", feedback.get("uid").getAsString());
        assertEquals("章节加载太慢", feedback.get("content").getAsString());
        assertEquals("13800000000", feedback.get("mobile").getAsString());
        // The screen closes only after the toast's time has passed on the main looper, so the
        // clock is moved on by MyToash.TOAST_TIME before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MyToash.TOAST_TIME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyContentIsRefusedAndBackCloses() {
        FeedBakcPostActivity activity = Robolectric.buildActivity(FeedBakcPostActivity.class).setup().get();
        click(activity.findViewById(R.id.activity_feed_back_submit));
        await(() -> toast() != null);
        assertEquals("请填写反馈内容", toast());
        // The refusal happens before any request, so feedbacks stays empty and the screen stays
        // open.
        assertEquals(0, server.state.getAsJsonArray("feedbacks").size());
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.public_sns_topbar_back));
        assertTrue(activity.isFinishing());
    }
}

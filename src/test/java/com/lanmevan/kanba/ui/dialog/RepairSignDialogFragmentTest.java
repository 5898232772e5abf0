/*
 * Tests the make-up sign-in dialog. show() builds an award with an ad option and a gold option,
 * shows the dialog for a date and returns its button row, where child 0 is the ad way and child 1
 * the gold way. signed() looks for the date in the server's sign list. The results field counts
 * calls to the dialog's completion callback.
 */
package com.lanmevan.kanba.ui.dialog;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.SignExtraAwardBean;
import com.lanmevan.kanba.model.SignExtraAwardListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RepairSignDialogFragmentTest extends WithServer {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private int results;

    private LinearLayout show(String date) {
        SignExtraAwardBean award = new SignExtraAwardBean();
        award.desc = "补签可得10书币";
        award.items = new ArrayList<>();
        // Order matters: the tests click buttons by index, with ad first and gold second.
        for (String way : new String[]{"ad", "gold"}) {
            SignExtraAwardListBean item = new SignExtraAwardListBean();
            item.repair_way = way;
            item.title = "50书币补签";
            award.items.add(item);
        }
        // The callback only bumps results, so each test can count completions.
        RepairSignDialogFragment dialog = new RepairSignDialogFragment(activity, "补签", date, award, () -> results++);
        dialog.show(activity.getSupportFragmentManager(), "repair");
        await(() -> true);
        assertEquals("补签可得10书币", ((TextView) dialog.getView().findViewById(R.id.repair_sign_dialog_content)).getText().toString());
        return dialog.getView().findViewById(R.id.repair_sign_dialog_content_btn_layout);
    }

    private static boolean signed(String date) {
        for (JsonElement sign : server.state.getAsJsonArray("signs")) {
            if (sign.getAsJsonObject().get("date").getAsString().equals(date)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void goldRepairSignsAndShowsTheRewardAndASignedDateAnswers304() {
        login();
        click(show("2024-05-01").getChildAt(1));
        // A successful repair shows SignRewardDialogFragment, which appears only after the server
        // answers.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment") != null);
        SignRewardDialogFragment reward = (SignRewardDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SignRewardDialogFragment");
        assertEquals("补签成功", ((TextView) reward.getView().findViewById(R.id.dialog_sign_reward_title)).getText().toString());
        assertEquals("+10书币", ((TextView) reward.getView().findViewById(R.id.dialog_sign_reward_award)).getText().toString());
        click(reward.getView().findViewById(R.id.dialog_sign_reward_ok));
        assertFalse(reward.isAdded());
        assertEquals(1, results);
        assertTrue(signed("2024-05-01"));
        // Gold: 500 − 50 for the repair + 10 reward = 460.
        assertEquals(460, server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());

        click(show("2024-05-02").getChildAt(1));
        // That date is already signed on the server, so only the toast shows and the callback is
        // not called.
        await(() -> "该日已签到".equals(toast()));
        assertEquals(1, results);
    }

    @Test
    public void adRepairPlaysTheRewardVideoThenSignsAndReportsIt() {
        login();
        click(show("2024-05-03").getChildAt(0));
        // The reward video plays first; the sign and the view report both reach the server
        // asynchronously.
        await(() -> signed("2024-05-03"));
        await(() -> server.state.getAsJsonArray("video_views").size() == 1);
        JsonObject view = server.state.getAsJsonArray("video_views").get(0).getAsJsonObject();
        assertEquals("supple-sign", view.get("scene").getAsString());
        // The ad way costs no gold, so the balance is the starting 500 plus the 10 reward.
        assertEquals(500 + 10, server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());
    }
}

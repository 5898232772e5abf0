/*
 * Checks the quiz screen against the server. It loads two questions and refuses a submit until
 * every question is answered. One right answer is scored at 10, and the screen closes once the
 * reward dialog's button is pressed. The nested Finish subscriber is registered only around the
 * final submit and click, so the test can prove that FinashActivityEvent is posted exactly once
 * then.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.eventbus.FinashActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AnswerPagerActivityTest extends WithServer {

    /**
     * Counts FinashActivityEvent deliveries; EventBus can call on only because the method is
     * public and annotated with Subscribe.
     */
    public static class Finish {
        int got;

        @Subscribe
        public void on(FinashActivityEvent event) {
            got++;
        }
    }

    @Test
    public void answersAreScoredAndTheRewardDialogClosesTheScreen() {
        login();
        AnswerPagerActivity activity = Robolectric.buildActivity(AnswerPagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.answer_pager_recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals("答对一题得10书币", ((TextView) activity.findViewById(R.id.answer_pager_note)).getText().toString());
        // Measuring and laying out at a fixed 1080x1920 size makes the RecyclerView create its
        // item views, without which getChildAt would find no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        click(activity.findViewById(R.id.answer_pager_confirm_btn));
        assertEquals("请答完全部题目", toast());

        // The second option of each: right for question 1, wrong for question 2.
        for (int i = 0; i < 2; i++) {
            // Each row's second child is taken as its option RadioGroup, and the group's second
            // button is the one clicked.
            RadioGroup group = (RadioGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            click(group.getChildAt(1));
        }
        Finish finish = new Finish();
        EventBus.getDefault().register(finish);
        click(activity.findViewById(R.id.answer_pager_confirm_btn));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AnswerRedPacketsDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AnswerRedPacketsDialogFragment");
        assertEquals("10", ((TextView) dialog.getView().findViewById(R.id.dialog_answer_red_packets_num)).getText().toString());
        assertEquals("书币", ((TextView) dialog.getView().findViewById(R.id.dialog_answer_red_packets_unit)).getText().toString());
        // Gold goes from 500 to 510: one right answer at 10, one wrong answer at 0.
        assertEquals(510, server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());

        click(dialog.getView().findViewById(R.id.dialog_answer_red_packets_btn));
        // Unregistering before the asserts keeps the subscriber from outliving the test on the
        // shared default bus.
        EventBus.getDefault().unregister(finish);
        assertTrue(activity.isFinishing());
        assertEquals(1, finish.got);
    }
}

/*
 * Drives the vote dialog against the test server's JSON state. The dialog is built from the
 * server's ticket-option answer, and a static vote target is set with setId before each click. The
 * test then reads back toasts, EventBus posts and the user's ticket, gold and vote records. One
 * test method runs four cases in order, and each later case relies on the state the earlier ones
 * left. Those cases are a paid vote, a refused vote, a vote of zero and the recharge row.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.eventbus.BookBottomTabRefresh;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class VoteTipsDialogFragmentTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Subscriber that records each event it receives in the order the events arrive. RefreshMine
     * events are kept as they are. BookBottomTabRefresh events are flattened to a "type:value"
     * string so they can be compared directly.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(RefreshMine event) {
            got.add(event);
        }

        @Subscribe
        public void on(BookBottomTabRefresh event) {
            got.add(event.type + ":" + event.value);
        }
    }

    /**
     * The ticket options are fetched through HttpUtils, and the raw response is passed as-is to
     * the dialog's constructor. The dialog therefore shows whatever the server currently offers.
     */
    private VoteTipsDialogFragment show(FragmentActivity activity) {
        // This is a one-slot array rather than a local variable, because the anonymous listener
        // can write to an array element but cannot assign to a captured local.
        String[] options = new String[1];
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/ticket-option", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                options[0] = response;
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
        // An error response leaves the slot null, so this wait only ends once a successful
        // response has arrived.
        await(() -> options[0] != null);
        VoteTipsDialogFragment dialog = new VoteTipsDialogFragment(activity, options[0]);
        dialog.show(activity.getSupportFragmentManager(), "vote");
        // The condition is true at once. This call only gives the helper one pass, so the dialog's
        // show transaction can take effect before its view is read.
        await(() -> true);
        return dialog;
    }

    private static JsonObject user() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void voteSpendsTicketsThenGoldAndTooFewAnswers902() {
        login();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Events events = new Events();
        // Registration comes before the vote so that both posted events are captured. The
        // subscriber is unregistered further down, before the zero-ticket case.
        EventBus.getDefault().register(events);
        VoteTipsDialogFragment dialog = show(activity);
        assertEquals("投月票", ((TextView) dialog.getView().findViewById(R.id.dialog_vote_tips_tips)).getText().toString());
        assertEquals(2, ((LinearLayout) dialog.getView().findViewById(R.id.dialog_vote_tips_des)).getChildCount());
        LinearLayout rows = dialog.getView().findViewById(R.id.dialog_vote_tips_buy);
        assertEquals("投出月票", ((TextView) rows.getChildAt(0)).getText().toString());

        // Votes 3 for id 7. Afterwards the user's tickets read 0 and gold reads 400, so the vote
        // consumed the tickets first and then drew on gold.
        VoteTipsDialogFragment.setId(7, 3);
        click(rows.getChildAt(0));
        // The dialog has already dismissed itself synchronously on the click, even though the
        // request and the events follow later.
        assertFalse(dialog.isAdded());
        await(() -> events.got.size() == 2);
        assertEquals(app.getString(R.string.dialog_vote_success), toast());
        assertEquals(3, ((RefreshMine) events.got.get(0)).type);
        // Flattened BookBottomTabRefresh: type 2 with value 3, which is the vote count passed to
        // setId.
        assertEquals("2:3", events.got.get(1));
        assertEquals(0, user().get("ticket").getAsInt());
        assertEquals(400, user().get("gold").getAsInt());

        // Asking for 5 votes is refused with the monthly_ticket_enough toast. The gold balance of
        // 400 is left untouched.
        VoteTipsDialogFragment.setId(7, 5);
        click(((LinearLayout) show(activity).getView().findViewById(R.id.dialog_vote_tips_buy)).getChildAt(0));
        await(() -> app.getString(R.string.monthly_ticket_enough).equals(toast()));
        assertEquals(400, user().get("gold").getAsInt());
        EventBus.getDefault().unregister(events);

        // With a count of 0, the click only closes the dialog. The votes array still holds the
        // single record from the first vote.
        VoteTipsDialogFragment.setId(7, 0);
        VoteTipsDialogFragment idle = show(activity);
        click(((LinearLayout) idle.getView().findViewById(R.id.dialog_vote_tips_buy)).getChildAt(0));
        assertFalse(idle.isAdded());
        assertEquals(1, server.state.getAsJsonArray("votes").size());

        // The second row opens RechargeActivity instead of voting.
        click(((LinearLayout) show(activity).getView().findViewById(R.id.dialog_vote_tips_buy)).getChildAt(1));
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Pages through the invited-friends list, option 28 of BaseOptionActivity, by scrolling to the
 * last loaded row. The adapter's NoLinePosition marks the final row only once the last page has
 * arrived. The fragment's current_page shows that no further page is requested. With an empty
 * friend list, the no-result panel replaces the list.
 */
package com.lanmevan.kanba.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.adapter.GoodFriendAdapter;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class GoodFriendFragmentTest extends WithServer {

    private BaseOptionActivity open() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 28);
        return Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheNextPageAtTheLastRowUntilTheLastPage() {
        // 12 friends in the seed, 10 more: pages of 10, 10 and 2
        for (int i = 13; i <= 22; i++) {
            // Each added friend is owned by user 10001 so that it counts toward the logged-in
            // user's list. The nicknames run from "书友20013" to "书友20022".
            JsonObject friend = new JsonObject();
            friend.addProperty("owner", "10001");
            friend.addProperty("nickname", "书友200" + i);
            server.state.getAsJsonArray("invite_friends").add(friend);
        }
        BaseOptionActivity activity = open();
        SCRecyclerView recyclerView = activity.findViewById(R.id.public_recycleview);
        GoodFriendAdapter adapter = (GoodFriendAdapter) recyclerView.getAdapter();
        await(() -> adapter.getItemCount() == 10);
        // The newest friend comes first: the last one added, i = 22, heads page one.
        assertEquals("书友20022", adapter.list.get(0).nickname);
        assertEquals(-1, adapter.NoLinePosition);

        // Reaching row 9, the last of page one, asks for page two.
        recyclerView.scrollToPosition(9);
        await(() -> adapter.getItemCount() == 20);
        assertEquals(-1, adapter.NoLinePosition);
        recyclerView.scrollToPosition(19);
        await(() -> adapter.getItemCount() == 22);
        // the last page: no line under the last row, and no more pages asked for
        assertEquals(21, adapter.NoLinePosition);
        assertEquals("书友20001", adapter.list.get(21).nickname);
        // Scrolling away and back to the last row would ask for another page if one were allowed.
        // current_page staying at 3 shows that no fourth page was requested.
        recyclerView.scrollToPosition(0);
        recyclerView.scrollToPosition(21);
        await(() -> true);
        GoodFriendFragment fragment = (GoodFriendFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_baseoption_frame);
        assertEquals(3, fragment.current_page);
    }

    @Test
    public void showsTheNoResultPanelWithoutFriends() {
        server.state.add("invite_friends", new JsonArray());
        BaseOptionActivity activity = open();
        View noResult = activity.findViewById(R.id.fragment_option_noresult);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.public_recycleview).getVisibility());
    }
}

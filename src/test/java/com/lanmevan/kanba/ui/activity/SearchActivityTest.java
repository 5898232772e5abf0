/*
 * Drives the search screen. Hot words and recommended books load on opening. Tapping a hot word
 * types it into the box and swaps the hint area for a results list. A result opens the reader for
 * its book, and a word with no match shows the no-result view. The second test checks that delete
 * empties the box and brings the hint area back, and that cancel closes the screen. Results arrive
 * asynchronously, so visibility changes are awaited.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.read.ReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends WithServer {

    @Test
    public void hotWordsShowAndTypedWordsListTheServersMatches() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GridView hot = activity.findViewById(R.id.activity_search_hotwords_grid);
        // Four hot words and four recommended books are expected from the server.
        await(() -> hot.getAdapter().getCount() == 4);
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.activity_search_book_grid)).getAdapter().getItemCount());

        // A hot word is typed in for the search.
        hot.performItemClick(null, 1, 1);
        EditText keywords = activity.findViewById(R.id.activity_search_keywords);
        assertEquals("星海", keywords.getText().toString());
        RecyclerView results = activity.findViewById(R.id.activity_search_keywords_listview);
        await(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.activity_search_keywords_scrollview).getVisibility());
        // Only one book matches the tapped word.
        assertEquals(1, results.getAdapter().getItemCount());
        // Exact 1080x1920 specs give the list a real size so it binds position 0; otherwise
        // findViewHolderForAdapterPosition would return null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        click(results.findViewHolderForAdapterPosition(0).itemView);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The matched book has id 2 and opens in ReadActivity.
        assertEquals(2L, read.getLongExtra("book_id", 0));

        keywords.setText("无此书");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key and runs the
        // search on the new text.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noResult = activity.findViewById(R.id.activity_search_keywords_listview_noresult);
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void deleteClearsTheWordsAndCancelCloses() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText keywords = activity.findViewById(R.id.activity_search_keywords);
        // Setting the text alone is enough for results to show, without a search key press.
        keywords.setText("青石");
        View results = activity.findViewById(R.id.activity_search_keywords_listview);
        await(() -> results.getVisibility() == View.VISIBLE);

        click(activity.findViewById(R.id.activity_search_delete));
        // Delete empties the box and returns to the hint view.
        assertEquals("", keywords.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_search_keywords_scrollview).getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        click(activity.findViewById(R.id.activity_search_cancel));
        assertTrue(activity.isFinishing());
    }
}

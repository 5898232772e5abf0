/*
 * Walks the first-start screen. Confirming without a sex choice warns. Picking girl after boy
 * leaves only girl selected and saves 2 under FirstStartActivity.SEX. Confirming then hides the
 * chooser and loads recommended books into a grid. Clicking one book and confirming again puts
 * just that book on the local shelf, starts the next screen with OPTION 1 and finishes.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ShareUitls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstStartActivityTest extends WithServer {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pickThenMarkRecommendedBooksKeepsThemOnTheLocalShelf() {
        FirstStartActivity activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        click(activity.findViewById(R.id.activity_first_viewpager_ok));
        assertEquals(app.getString(R.string.FirstStart_choose_sex), toast());

        click(activity.findViewById(R.id.activity_home_viewpager_sex_boy));
        click(activity.findViewById(R.id.activity_home_viewpager_sex_gril));
        assertTrue(activity.findViewById(R.id.activity_home_viewpager_sex_gril).isSelected());
        assertFalse(activity.findViewById(R.id.activity_home_viewpager_sex_boy).isSelected());
        // The second choice replaces the first, so the stored value is 2.
        assertEquals(2, ShareUitls.getInt(app, FirstStartActivity.SEX, 0));

        click(activity.findViewById(R.id.activity_first_viewpager_ok));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_home_sex_layout).getVisibility());
        GridView grid = activity.findViewById(R.id.activity_home_viewpager_Book_GridView);
        await(() -> grid.getAdapter().getCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(3, ((Book) grid.getAdapter().getItem(0)).book_id);
        // performItemClick with a null view and position 1 goes straight to the item listener, so
        // no layout is needed.
        grid.performItemClick(null, 1, 1);
        click(activity.findViewById(R.id.activity_first_viewpager_ok));

        List<Book> shelf = ObjectBoxUtils.getList(Book.class);
        assertEquals(1, shelf.size());
        // Only the clicked book, id 4 at position 1, reaches the shelf; book 3 at position 0 is
        // not saved.
        assertEquals(4, shelf.get(0).book_id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("OPTION", 0));
        assertTrue(activity.isFinishing());
    }
}

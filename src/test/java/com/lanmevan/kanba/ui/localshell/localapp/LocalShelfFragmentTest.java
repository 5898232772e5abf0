/*
 * Stores books in ObjectBox and drives the local shelf, option 1 of BaseOptionActivity. It covers
 * opening a book into ReadActivity, delete mode entered by long press, toggling items by click,
 * select-all, cancel, and deletion of only the chosen books. The last test stores a comic from
 * ComicLookActivity and checks that the shelf opens it back in ComicLookActivity.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.activity.ComicLookActivity;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalShelfFragmentTest extends WithServer {

    private static void keep(long bookId, String name) {
        Book book = new Book();
        book.book_id = bookId;
        book.name = name;
        ObjectBoxUtils.addData(book, Book.class);
    }

    /**
     * Lays the list out at 1080x1920 before each lookup. Without a layout pass the RecyclerView
     * has no view holders and the lookup returns null.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListsTheKeptBooksOpensOneAndDeletesTheChosen() {
        keep(1, "山河长明");
        keep(2, "星海归途");
        keep(3, "春风十里");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 1);
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        RecyclerView shelf = activity.findViewById(R.id.shelf_recyclerView);
        assertEquals(3, shelf.getAdapter().getItemCount());

        click(item(shelf, 1));
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // Position 1 is the second stored book, so ReadActivity receives book_id 2.
        assertEquals(2L, read.getLongExtra("book_id", 0));

        View bar = activity.findViewById(R.id.shelf_Book_delete_btn);
        // A long press shows the delete bar and marks the pressed book. A click on book 3 adds it
        // to the choice, so deleting leaves only book 2.
        item(shelf, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(item(shelf, 2));
        click(activity.findViewById(R.id.shelf_Book_delete_del));
        assertEquals(View.GONE, bar.getVisibility());
        List<Book> kept = ObjectBoxUtils.getList(Book.class);
        assertEquals(1, kept.size());
        assertEquals(2L, kept.get(0).book_id);
        assertEquals(1, shelf.getAdapter().getItemCount());
    }

    @Test
    public void allChooseMarksEveryBookAndCancelLetsGoWithoutDeleting() {
        keep(1, "山河长明");
        keep(2, "星海归途");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 1);
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        RecyclerView shelf = activity.findViewById(R.id.shelf_recyclerView);

        item(shelf, 0).performLongClick();
        // In delete mode a click toggles the choice. The long-pressed book is unchecked again by
        // its own click.
        click(item(shelf, 0));
        assertFalse(item(shelf, 0).findViewById(R.id.item_local_shelf_check).isSelected());
        click(activity.findViewById(R.id.fragment_novel_allchoose));
        assertTrue(item(shelf, 0).findViewById(R.id.item_local_shelf_check).isSelected());
        assertTrue(item(shelf, 1).findViewById(R.id.item_local_shelf_check).isSelected());

        // Cancel leaves delete mode, hiding the bar and the check marks, and both books stay
        // stored.
        click(activity.findViewById(R.id.fragment_novel_cancle));
        assertEquals(View.GONE, activity.findViewById(R.id.shelf_Book_delete_btn).getVisibility());
        assertEquals(View.GONE, item(shelf, 0).findViewById(R.id.item_local_shelf_check).getVisibility());
        assertEquals(2, ObjectBoxUtils.getList(Book.class).size());
    }

    @Test
    public void aComicKeptInComicLookOpensThereFromTheShelf() {
        Intent look = new Intent(RuntimeEnvironment.getApplication(), ComicLookActivity.class).putExtra("comic_id", 201L);
        ComicLookActivity comic = Robolectric.buildActivity(ComicLookActivity.class, look).setup().get();
        // The title fills in only after the comic's data has loaded, so collecting waits until
        // then.
        await(() -> ((TextView) comic.findViewById(R.id.titlebar_text)).getText().length() > 0);
        click(comic.findViewById(R.id.activity_comiclook_shoucang));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 1);
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();

        // The collected comic is the only shelf item. It opens in ComicLookActivity with the same
        // comic_id, 201, rather than in ReadActivity.
        click(item(activity.findViewById(R.id.shelf_recyclerView), 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(201L, open.getLongExtra("comic_id", 0));
    }
}

/*
 * Fills in the local note editor and checks what it saves to ObjectBox: title, content, the tags
 * left after one is removed, and the book picked from a dialog. The second test checks that an
 * empty shelf offers no book and that leaving by back saves nothing.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.LocalNote;
import com.lanmevan.kanba.ui.localshell.localapp.view.LineBreakLayout;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalEditNotesActivityTest extends WithServer {

    @Test
    public void rightTextKeepsTitleContentTagsAndBookAsANote() {
        Book book = new Book();
        book.book_id = 3;
        book.name = "春风十里";
        ObjectBoxUtils.addData(book, Book.class);
        LocalEditNotesActivity activity = Robolectric.buildActivity(LocalEditNotesActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_note_title)).setText("读后");
        ((EditText) activity.findViewById(R.id.activity_feedback_content)).setText("小城旧事");
        // The counter shows content length against the 500-character limit. "小城旧事" is 4
        // characters, giving "4/500".
        assertEquals("4/500", ((TextView) activity.findViewById(R.id.activity_feedback_percentage)).getText().toString());
        EditText tag = activity.findViewById(R.id.edit_idea);
        tag.setText("温情");
        // Each IME done action turns the current text into a tag view in the LineBreakLayout. Two
        // actions give 2 tags.
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tag.setText("错字");
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        LineBreakLayout tags = activity.findViewById(R.id.tiezi_tags);
        assertEquals(2, tags.getChildCount());
        // Tapping a tag removes it. Only "温情" is left to be saved.
        click(tags.getChildAt(1));
        assertEquals(1, tags.getChildCount());

        click(activity.findViewById(R.id.add_book_layout));
        // The book picker is an AlertDialog listing stored books. Item 0 is the single book stored
        // above, with id 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The top bar's right action saves the note, shows the saved toast and finishes the
        // activity.
        click(activity.findViewById(R.id.public_sns_topbar_right_other));

        LocalNote note = ObjectBoxUtils.getList(LocalNote.class).get(0);
        assertEquals("读后", note.title);
        assertEquals("小城旧事", note.content);
        assertEquals(Arrays.asList("温情"), note.tags);
        assertEquals(3L, note.book.book_id);
        assertEquals(activity.getString(R.string.LocalEditNotes_saved), toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAnEmptyShelfNoBookIsOfferedAndBackKeepsNothing() {
        LocalEditNotesActivity activity = Robolectric.buildActivity(LocalEditNotesActivity.class).setup().get();
        click(activity.findViewById(R.id.add_book_layout));
        // With no Book stored, tapping the book row gives only a toast and no picker.
        assertEquals(activity.getString(R.string.LocalEditNotes_nobook), toast());

        click(activity.findViewById(R.id.public_sns_topbar_back_tv));
        assertTrue(activity.isFinishing());
        assertEquals(0, ObjectBoxUtils.getList(LocalNote.class).size());
    }
}

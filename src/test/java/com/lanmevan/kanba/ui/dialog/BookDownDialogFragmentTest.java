/*
 * Covers the chapter download dialog from two hosts. On the comic viewer it lists the chapters,
 * downloads one on tap, marks it downloaded and stores its page list on disk, and its manager
 * button opens the download screen. In the text reader, a paid chapter read as a preview is not
 * shown as downloaded.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.widget.ListView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.activity.ComicLookActivity;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.read.ReadActivityTest;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BookDownDialogFragmentTest extends WithServer {

    @Test
    public void aTapDownloadsTheChapterAndMangerOpensTheDownloads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicLookActivity.class).putExtra("comic_id", 201L);
        ComicLookActivity activity = Robolectric.buildActivity(ComicLookActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.activity_comiclook_xiazai));
        BookDownDialogFragment dialog = (BookDownDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BookDownDialogFragment");
        ListView list = dialog.getView().findViewById(R.id.dialog_book_down_list);
        // Comic 201 has three chapters, and the list fills once the server answers.
        await(() -> list.getCount() == 3);
        assertEquals("第2话 比剑", list.getItemAtPosition(1));

        list.performItemClick(null, 0, 0);
        // The tapped row's label gains the downloaded suffix once saving ends.
        await(() -> list.getItemAtPosition(0).equals("第1话 初遇（已下载）"));
        assertEquals("下载成功", toast());
        // A downloaded comic chapter is stored as its page image URLs, one per line with a
        // trailing newline, in the file at the chapter_path that ObjectBox keeps for chapter
        // 20101.
        assertEquals("http://localhost/comic/20101-1.png\nhttp://localhost/comic/20101-2.png\n",
                new String(Files.readAllBytes(Paths.get(ObjectBoxUtils.getData(BookChapter.class, 20101).chapter_path)), "UTF-8"));

        click(dialog.getView().findViewById(R.id.dialog_book_down_manger));
        Intent manger = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseOptionActivity.class.getName(), manger.getComponent().getClassName());
        // OPTION 2 selects the downloads page of BaseOptionActivity, and the dialog dismisses
        // itself.
        assertEquals(2, manger.getIntExtra("OPTION", 0));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("BookDownDialogFragment"));
    }

    @Test
    public void aPaidChapterReadAsAPreviewIsNotListedAsDownloaded() {
        ReadActivity activity = ReadActivityTest.open(2);
        click(activity.findViewById(R.id.book_read_bottom_skip_next));
        // Skipping to the next chapter loads 202 as a preview page, which is what the dialog must
        // not count as downloaded.
        await(() -> activity.readBookVerAdapter.list.contains(new TxtPage(202)));
        click(activity.findViewById(R.id.toolbar_into_down));
        BookDownDialogFragment dialog = (BookDownDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BookDownDialogFragment");
        ListView list = dialog.getView().findViewById(R.id.dialog_book_down_list);
        await(() -> list.getCount() == 2);
        // The second chapter appears without the downloaded suffix.
        assertEquals("第二章 信号", list.getItemAtPosition(1));
    }
}

/*
 * Stores two chapters with real, empty files through ObjectBox. It then opens the download
 * manager, option 2 of BaseOptionActivity, and checks select-all and delete. Deleting must remove
 * both the files on disk and the list rows, then show the no-result panel and hide the bottom bar.
 */
package com.lanmevan.kanba.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DownMangerComicFragmentTest extends WithServer {

    /**
     * Creates an empty file named after the id in the app's files directory, and records its path
     * on a stored BookChapter. This gives the delete step a file whose removal can be checked.
     */
    private static File keep(long id, String title) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".txt");
        file.createNewFile();
        BookChapter chapter = new BookChapter();
        chapter.chapter_id = id;
        chapter.chapter_title = title;
        chapter.chapter_path = file.getPath();
        ObjectBoxUtils.addData(chapter, BookChapter.class);
        return file;
    }

    @Test
    public void listsTheDownloadedChaptersSelectsAllAndDeletesThem() throws Exception {
        File first = keep(1001, "第一章 出山");
        File second = keep(1002, "第二章 小镇");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 2);
        BaseOptionActivity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.mActivityDownmangerList);
        assertEquals(2, list.getCount());
        // The adapter exposes each chapter's title as its item, in the order the chapters were
        // stored.
        assertEquals("第二章 小镇", list.getItemAtPosition(1));

        click(activity.findViewById(R.id.public_recycleview_buttom_1));
        assertEquals(2, list.getCheckedItemCount());
        // After select-all the button label changes to "取消全选", the deselect action.
        assertEquals("取消全选", ((TextView) activity.findViewById(R.id.public_recycleview_buttom_1)).getText().toString());

        click(activity.findViewById(R.id.public_recycleview_buttom_2));
        // Deleting removes the chapter files themselves, not only the list rows.
        assertFalse(first.exists() || second.exists());
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mFragmentBookshelfNoresult).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.public_recycleview_buttom).getVisibility());
    }
}

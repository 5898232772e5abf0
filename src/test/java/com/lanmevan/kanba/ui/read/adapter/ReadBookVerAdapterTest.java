/*
 * Tests ReadBookVerAdapter's loadPageList and saveBook on an adapter taken from a reader opened on
 * book 1 through ReadActivityTest.open. Before each test, text size 60 spreads a chapter over
 * several pages and read_center_ad_page 2 places an ad page after every two text pages. Page
 * styles in the assertions are 0 for text, 1 for the cover and 3 for an ad.
 */
package com.lanmevan.kanba.ui.read.adapter;

import android.view.View;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.read.ReadActivityTest;
import com.lanmevan.kanba.ui.read.manager.ChapterManager;
import com.lanmevan.kanba.ui.read.manager.ReadSettingManager;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReadBookVerAdapterTest extends WithServer {

    private ReadActivity activity;
    private ReadBookVerAdapter adapter;

    @Before
    public void openBookOneInLargeText() {
        ReadSettingManager.getInstance().setTextSize(60);
        ShareUitls.putInt(RuntimeEnvironment.getApplication(), "read_center_ad_page", 2);
        activity = ReadActivityTest.open(1);
        adapter = activity.readBookVerAdapter;
    }

    /**
     * Counts the pages whose pageStyle equals the given style; an empty list gives 0.
     */
    private static int count(List<TxtPage> pages, int pageStyle) {
        int count = 0;
        for (TxtPage page : pages) {
            count += page.pageStyle == pageStyle ? 1 : 0;
        }
        return count;
    }

    @Test
    public void previewsStopAtTheirPageLimitAndAFreeChapterEndsOnItsAuthorPage() {
        BookChapter first = ChapterManager.getInstance().getChapter(101);
        adapter.baseAd = null;
        List<TxtPage> pages = adapter.loadPageList(first);
        assertTrue(count(pages, 0) > 2);
        assertTrue(pages.get(pages.size() - 1).isAuthorPage);
        int authorPages = 0;
        for (TxtPage page : pages) {
            authorPages += page.isAuthorPage ? 1 : 0;
        }
        assertEquals(1, authorPages);

        // As a preview the chapter keeps only the cover and one text page, and ends without an
        // author page.
        first.is_preview = 1;
        List<TxtPage> preview = adapter.loadPageList(first);
        assertEquals(2, preview.size());
        assertEquals(1, preview.get(0).pageStyle);
        assertFalse(preview.get(1).isAuthorPage);
        // Once last_chapter is set to 100, the preview has no cover and keeps a single text page.
        first.last_chapter = 100;
        preview = adapter.loadPageList(first);
        assertEquals(1, preview.size());
        assertEquals(0, preview.get(0).pageStyle);
    }

    @Test
    public void aFreeChapterGetsAnAdPageEveryCenterPageCount() {
        BookChapter second = ChapterManager.getInstance().getChapter(102);
        // Chapter 102 borrows chapter 101's file so it has at least three text pages to place ads
        // among.
        second.chapter_path = ChapterManager.getInstance().getChapter(101).chapter_path;
        List<TxtPage> pages = adapter.loadPageList(second);
        int text = count(pages, 0);
        assertTrue(text >= 3);
        // One ad page follows every two text pages. For example, 5 text pages give 5 / 2 = 2 ad
        // pages, and the first one sits at index 2, after pages 0 and 1.
        assertEquals(text / 2, count(pages, 3));
        assertEquals(3, pages.get(2).pageStyle);
        assertEquals(2, pages.get(2).position);

        assertEquals(3, adapter.list.get(2).pageStyle);
        View adPage = ReadActivityTest.pageAt(activity, 2);
        assertEquals(View.VISIBLE, adPage.findViewById(R.id.item_readbook_ver_ad_layout).getVisibility());
        assertEquals(View.VISIBLE, adPage.findViewById(R.id.item_readbook_ver_ad_layout_look_video).getVisibility());

        // A VIP user, closed ads and a preview each leave out every ad page. The two flags are
        // reset afterwards so the later checks test one condition at a time.
        Constant.USER_IS_VIP = true;
        assertEquals(0, count(adapter.loadPageList(second), 3));
        Constant.USER_IS_VIP = false;
        activity.isCloseAd = true;
        assertEquals(0, count(adapter.loadPageList(second), 3));
        second.is_preview = 1;
        activity.isCloseAd = false;
        assertEquals(0, count(adapter.loadPageList(second), 3));
    }

    @Test
    public void saveBookKeepsWhereThePageBeginsInItsChapter() {
        List<TxtPage> pages = adapter.list;
        String content = ChapterManager.getInstance().getChapterContent(pages);
        // PagePos is the index in the chapter's joined content where page 4's lines begin. If they
        // start at character 870, 870 is saved.
        adapter.saveBook(pages.get(4));
        int pagePos = ObjectBoxUtils.getData(BookChapter.class, 101).PagePos;
        assertEquals(content.indexOf(pages.get(4).getLineTexts()), pagePos);
        assertTrue(pagePos > 0);

        // An ad page keeps the place of the text page before it.
        assertEquals(3, pages.get(5).pageStyle);
        adapter.saveBook(pages.get(5));
        assertEquals(pagePos, ObjectBoxUtils.getData(BookChapter.class, 101).PagePos);

        // The cover page saves position 0.
        adapter.saveBook(pages.get(0));
        assertEquals(0, ObjectBoxUtils.getData(BookChapter.class, 101).PagePos);
    }
}

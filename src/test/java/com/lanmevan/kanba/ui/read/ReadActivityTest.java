/*
 * Robolectric tests of ReadActivity that run against the test server supplied by WithServer. Each
 * test seeds server or preference state, opens the reader for a book id, and drives its
 * RecyclerView with scrolls, clicks and touch events. It then checks views, toasts, ObjectBox
 * records and the server's JSON state. The static helpers are public so ReadBookVerAdapterTest can
 * reuse them. controller records every controller it builds in a static list, so unregisterReaders
 * can later take each activity off the default EventBus. Call controller or open before pageAt,
 * text or scroll, because those helpers need the adapter's page list to be filled.
 */
package com.lanmevan.kanba.ui.read;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.ui.activity.WebViewActivity;
import com.lanmevan.kanba.ui.audio.AudioSoundActivity;
import com.lanmevan.kanba.ui.dialog.BookDownDialogFragment;
import com.lanmevan.kanba.ui.dialog.VoteTipsDialogFragment;
import com.lanmevan.kanba.ui.read.dialog.AutoProgress;
import com.lanmevan.kanba.ui.read.manager.ChapterManager;
import com.lanmevan.kanba.ui.read.manager.ReadSettingManager;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.ui.read.util.ScreenUtils;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadActivityTest extends WithServer {

    /**
     * Used for strings, colours and the ShareUitls preferences the reader reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static and shared by every test in the JVM: it grows with each controller call and empties
     * only in unregisterReaders.
     */
    private static final List<ActivityController<ReadActivity>> opened = new ArrayList<>();

    /**
     * Sends the book id as a long "book_id" extra and lets setup() run the full create-to-resume
     * lifecycle. It returns only once the adapter exists and holds pages, so later helpers find
     * items to bind.
     */
    public static ActivityController<ReadActivity> controller(long bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class);
        intent.putExtra("book_id", bookId);
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        opened.add(controller);
        ReadActivity activity = controller.get();
        // The null check comes first because the adapter can still be unset right after setup().
        await(() -> activity.readBookVerAdapter != null && !activity.readBookVerAdapter.list.isEmpty());
        return controller;
    }

    /**
     * The controller stays recorded in opened, so unregisterReaders still reaches this activity.
     */
    public static ReadActivity open(long bookId) {
        return controller(bookId).get();
    }

    /** Takes the readers opened off EventBus, so that the next test's posts do not reach them. */
    public static void unregisterReaders() {
        for (ActivityController<ReadActivity> controller : opened) {
            EventBus.getDefault().unregister(controller.get());
        }
        // Clearing keeps the next call from unregistering activities from earlier tests a second
        // time.
        opened.clear();
    }

    /** The page at position, scrolled to the top of the list. */
    public static View pageAt(ReadActivity activity, int position) {
        // An offset of 0 puts the item's top at the top of the list.
        activity.readLayoutManager.scrollToPositionWithOffset(position, 0);
        // Letting the main looper run for 100 ms allows layout to happen. Without it
        // findViewHolderForAdapterPosition can return null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A scroll by the user that comes to rest, at either end of the list or in between. */
    static void scroll(ReadActivity activity, int dy) {
        // A negative dy scrolls toward the start of the list and a positive dy toward its end.
        activity.recyclerView.smoothScrollBy(0, dy);
        // Three seconds of looper time let the smooth scroll finish and come to rest, where the
        // reader reacts to the list's ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void opensTheServersBookWithItsCoverAndChapterEnd() {
        login();
        JsonObject vote = new JsonObject();
        // The vote of 3 tickets for book 1 is added before open, so the chapter-end page shows
        // "3".
        vote.addProperty("book_id", 1);
        vote.addProperty("num", 3);
        server.state.getAsJsonArray("votes").add(vote);
        ReadActivity activity = open(1);
        List<TxtPage> pages = activity.readBookVerAdapter.list;
        // Book 1 has four chapters on the server; the other tests open 101 to 104 among them.
        assertEquals(4, ChapterManager.getInstance().mChapterList.size());
        BookChapter first = ChapterManager.getInstance().getChapter(101);
        assertTrue(new File(first.chapter_path).exists());
        // Style 1 is the cover page that starts the book's first chapter.
        assertEquals(1, pages.get(0).pageStyle);

        View cover = pageAt(activity, 0);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.item_readbook_ver_first_page_layout).getVisibility());
        assertEquals("山河长明", text(cover, R.id.item_readbook_ver_first_page_book_name));
        assertEquals("新书上路，求收藏。", text(cover, R.id.item_readbook_ver_first_page_author_note2));
        assertEquals("—青石", text(cover, R.id.item_readbook_ver_first_page_author_note3));

        View end = pageAt(activity, pages.size() - 1);
        assertTrue(pages.get(pages.size() - 1).isAuthorPage);
        assertEquals(View.VISIBLE, end.findViewById(R.id.item_readbook_ver_content_layout_bottom_author_words_layout).getVisibility());
        assertEquals(View.VISIBLE, end.findViewById(R.id.book_bottom_reward_layout).getVisibility());
        assertEquals("3", text(end, R.id.book_bottom_monthly_pass_bottom_tv));
        assertEquals("0", text(end, R.id.book_bottom_comment_bottom_tv));

        // With reward_switch set to 0 the reward row is hidden, but only after
        // notifyDataSetChanged rebinds the pages. pageAt then fetches the rebound view.
        ShareUitls.putInt(app, "reward_switch", 0);
        activity.readBookVerAdapter.notifyDataSetChanged();
        assertEquals(View.GONE, pageAt(activity, pages.size() - 1).findViewById(R.id.book_bottom_reward_layout).getVisibility());

        // A chapter the server cannot give is reported.
        BookChapter missing = new BookChapter();
        missing.book_id = 1;
        missing.chapter_id = 999;
        // Slot 0 starts true so that assertFalse proves the callback wrote false; slot 1 is the
        // done flag the await checks. An array is used because the anonymous class can only write
        // into an effectively final reference.
        boolean[] answer = {true, false};
        ChapterManager.notfindChapter(missing, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoadLoc) {
                answer[0] = isLoadLoc;
                answer[1] = true;
            }
        });
        await(() -> answer[1]);
        assertFalse(answer[0]);
    }

    @Test
    public void scrollingPastTheEndsLoadsTheNextChapterOrTellsTheEnd() {
        login();
        ReadActivity activity = open(1);
        List<TxtPage> pages = activity.readBookVerAdapter.list;
        // Scrolling up 1000 px from the cover cannot move the list, so the reader shows the
        // start-of-book toast.
        scroll(activity, -1000);
        assertEquals(app.getString(R.string.ReadActivity_startpage), toast());

        // The size is taken before the scroll so the assertion below shows that pages were
        // appended, not rebuilt.
        int size = pages.size();
        scroll(activity, 100000);
        // new TxtPage(102) serves as a probe for any page of chapter 102 in the list.
        await(() -> pages.contains(new TxtPage(102)));
        assertTrue(pages.size() > size);

        // Jumps straight to chapter 104, the last one, so the next scroll past the end has no
        // chapter to load and shows the end toast.
        activity.startScrollPageMode(ChapterManager.getInstance().getChapter(104), false, false, false);
        await(() -> pages.contains(new TxtPage(104)));
        scroll(activity, 100000);
        assertEquals(app.getString(R.string.ReadActivity_end), toast());
    }

    @Test
    public void thePlaceIsKeptAndReadChaptersAreRecorded() {
        login();
        // At text size 60 a chapter spans several pages, so page 2 lies inside chapter 101 and its
        // saved position is above 0.
        ReadSettingManager.getInstance().setTextSize(60);
        ActivityController<ReadActivity> controller = controller(1);
        ReadActivity activity = controller.get();
        pageAt(activity, 2);
        // A 1 px scroll makes the list settle, and the settle is what updates currentTxtPage.
        scroll(activity, 1);
        TxtPage page = activity.readBookVerAdapter.currentTxtPage;
        // Closing the activity through pause, stop and destroy is what saves the place checked
        // below.
        controller.pause().stop().destroy();

        assertEquals(101, ObjectBoxUtils.getData(Book.class, 1).current_chapter_id);
        BookChapter kept = ObjectBoxUtils.getData(BookChapter.class, 101);
        assertEquals(1, kept.is_read);
        assertTrue(kept.PagePos > 0);
        // The server records the read chapter in the first user's read_history.
        JsonObject read = server.state.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("read_history").get(0).getAsJsonObject();
        assertEquals(101, read.get("chapter_id").getAsLong());

        ReadActivity reopened = open(1);
        // The reopened reader must land on the same page, compared here by its line texts.
        assertEquals(page.getLineTexts(), reopened.readBookVerAdapter.currentTxtPage.getLineTexts());
    }

    @Test
    public void rewardTicketCommentAndVideoActThroughTheTouchListener() throws InterruptedException {
        login();
        ReadSettingManager.getInstance().setTextSize(60);
        // With read_center_ad_page at 2 an ad page (style 3) follows every two text pages, which
        // puts one at index 2.
        ShareUitls.putInt(app, "read_center_ad_page", 2);
        ReadActivity activity = open(1);
        List<TxtPage> pages = activity.readBookVerAdapter.list;
        int end = pages.size() - 1;
        // Searches backwards for the author page instead of taking the last index.
        while (!pages.get(end).isAuthorPage) {
            end--;
        }
        pageAt(activity, end).findViewById(R.id.book_bottom_reward_layout).performClick();
        await(() -> "1".equals(ChapterManager.getInstance().getChapter(101).reward_num));
        assertEquals(400, server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());
        assertEquals("1", text(pageAt(activity, end), R.id.book_bottom_reward_bottom_tv));

        // The page's buttons take one tap a second.
        Thread.sleep(1000);
        pageAt(activity, end).findViewById(R.id.book_bottom_monthly_pass_layout).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("VoteTipsDialogFragment") != null);
        assertEquals(1, VoteTipsDialogFragment.book_id);

        Thread.sleep(1000);
        pageAt(activity, end).findViewById(R.id.book_bottom_comment_layout).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The comment page URL is built from the server's base URL with the book and chapter ids.
        assertEquals(server.url() + "/comment/list?book_id=1&chapter_id=101", intent.getStringExtra("url"));

        Thread.sleep(1000);
        assertEquals(3, pages.get(2).pageStyle);
        pageAt(activity, 2).findViewById(R.id.item_readbook_ver_ad_layout_look_video).performClick();
        // The look-video button runs a reward video; once it ends, isCloseAd is set.
        await(() -> activity.isCloseAd);
        assertEquals(View.GONE, activity.findViewById(R.id.activity_read_buttom_ad_layout).getVisibility());
        // Waits until the rebuilt list is neither empty nor holding null entries, then checks that
        // no ad page (style 3) is left.
        await(() -> !pages.isEmpty() && !pages.contains(null));
        for (TxtPage page : pages) {
            assertNotEquals(3, page.pageStyle);
        }
        // CloseAdTime is saved as epoch milliseconds. It must lie more than 29 × 60 × 1000 =
        // 1,740,000 ms after the moment of this check.
        assertTrue(Long.parseLong(ShareUitls.getString(app, "CloseAdTime", "0")) > System.currentTimeMillis() + 29 * 60 * 1000);
    }

    @Test
    public void pageTakesTheStylesBackgroundAndTextItsFontColour() {
        // Book 3 is opened without login.
        ReadActivity activity = open(3);
        // The day-mode button switches the reader into night mode.
        click(activity.findViewById(R.id.book_read_bottom_day_mode));
        assertTrue(ReadSettingManager.getInstance().isNightMode());
        View layout = activity.scRecyclerViewLayouts.get(0);
        assertEquals(ContextCompat.getColor(app, R.color.read_bg_night), ((ColorDrawable) layout.getBackground()).getColor());
        TextView content = pageAt(activity, 1).findViewById(R.id.item_readbook_ver_content_layout_content);
        assertEquals(ContextCompat.getColor(app, R.color.read_font_night), content.getCurrentTextColor());
        // In night mode the label offers the way back to day mode.
        assertEquals(app.getString(R.string.ReadActivity_day), text(activity.getWindow().getDecorView(), R.id.activity_read_change_day_night_tv));
    }

    @Test
    public void menusTextSizeAndAutoReadingWorkFromTheHandlerIds() {
        ReadSettingManager.getInstance().setTextSize(60);
        ReadActivity activity = open(1);
        View top = activity.findViewById(R.id.activity_read_top_menu);
        // The first click shows the top menu, and a click on the bottom view hides it again.
        click(top);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(activity.findViewById(R.id.activity_read_bottom_view));
        assertEquals(View.GONE, top.getVisibility());

        int pages = activity.readBookVerAdapter.list.size();
        click(activity.findViewById(R.id.book_read_bottom_setting));
        // Item 0 of the settings dialog sets the text size to 16 sp, down from 60, so the chapter
        // needs fewer pages.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> true);
        assertEquals(ScreenUtils.spToPx(16), ReadSettingManager.getInstance().getTextSize());
        assertTrue(activity.readBookVerAdapter.list.size() < pages);

        click(activity.findViewById(R.id.book_read_bottom_setting));
        // Item 4 starts auto reading. The test checks the progress bar and that 200 ms of looper
        // time moves the scroll offset.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertFalse(AutoProgress.getInstance().isStop());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.auto_read_progress_bar).getVisibility());
        int offset = activity.recyclerView.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(offset, activity.recyclerView.computeVerticalScrollOffset());

        click(activity.findViewById(R.id.book_read_bottom_directory));
        // Item 1 of the directory dialog is chapter 102, which becomes the first chapter in the
        // list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> activity.readBookVerAdapter.list.get(0).chapterId == 102);
        click(activity.findViewById(R.id.activity_read_top_back_view));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipAndToolbarIdsGoToTheNextChapterListeningDownloadsAndSharing() {
        // Book 3 has two chapters, 301 and 302, so skipping to the next one gives progress "2/2".
        ReadActivity activity = open(3);
        click(activity.findViewById(R.id.book_read_bottom_skip_next));
        await(() -> activity.readBookVerAdapter.list.contains(new TxtPage(302)));
        assertEquals(302, activity.readBookVerAdapter.currentBookChapter.chapter_id);
        assertEquals("2/2", text(activity.getWindow().getDecorView(), R.id.book_read_bottom_skip_progress));

        click(activity.findViewById(R.id.toolbar_into_audio));
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioSoundActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(3, audio.getLongExtra("book_id", 0));

        click(activity.findViewById(R.id.toolbar_into_more));
        // The share is started through a chooser, which wraps the share intent in EXTRA_INTENT.
        // Its text starts with the book title and the server URL.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("春风十里 " + server.url()));

        click(activity.findViewById(R.id.toolbar_into_down));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("BookDownDialogFragment") instanceof BookDownDialogFragment);
    }

    @Test
    public void withAutoSubOnAPaidChapterOpenedFromTheDirectoryIsBought() {
        login();
        ReadActivity activity = open(1);
        click(activity.findViewById(R.id.book_read_bottom_directory));
        // Item 2 of the directory dialog is chapter 103, a paid chapter. Opening it with auto_sub
        // on buys it, so gold drops to 470 and 103 is listed as bought.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> activity.readBookVerAdapter.list.contains(new TxtPage(103)));
        JsonObject user = server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(1, user.get("auto_sub").getAsInt());
        assertEquals(470, user.get("gold").getAsInt());
        assertEquals(103, user.getAsJsonArray("bought").get(0).getAsLong());
        assertEquals(0, activity.readBookVerAdapter.currentBookChapter.is_preview);
    }

    @Test
    public void lettingGoOfTheSeekBarOpensTheChapterAtThatPlace() {
        ReadActivity activity = open(1);
        click(activity.findViewById(R.id.activity_read_top_menu));
        SeekBar bar = activity.findViewById(R.id.book_read_bottom_skip_seekBar);
        // Touching at the right edge, just inside the padding, sets the bar to its maximum. With
        // four chapters that maximum is 3, which opens chapter 104 and shows "4/4".
        float x = bar.getWidth() - bar.getPaddingRight();
        // The obtain arguments are downTime, eventTime, action, x, y and metaState.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        await(() -> activity.readBookVerAdapter.currentBookChapter.chapter_id == 104);
        assertEquals(3, bar.getProgress());
        assertEquals("4/4", text(activity.getWindow().getDecorView(), R.id.book_read_bottom_skip_progress));
    }

    @Test
    public void theServersAdShowsBelowThePageAndInTheListAdLayout() {
        ReadActivity activity = open(1);
        // Both ad containers must be visible and hold exactly one ad view.
        for (int id : new int[]{R.id.activity_read_buttom_ad_layout, R.id.list_ad_view_layout}) {
            FrameLayout ad = activity.findViewById(id);
            assertEquals(View.VISIBLE, ad.getVisibility());
            assertEquals(1, ad.getChildCount());
        }
    }

    @Test
    public void withAnSdkAdFromTheServerTheReaderShowsItsPages() {
        // An ad_type of 2 with an SDK key makes the reader load its ad through the SDK stub. The
        // cover page must still render.
        server.state.add("reader_ad", JsonParser.parseString(
                "{\"ad_type\": 2, \"ad_android_key\": \"947700123\", \"ad_width\": 300, \"ad_height\": 250, \"advert_id\": \"602\"}"));
        ReadActivity activity = open(1);
        assertEquals("山河长明", text(pageAt(activity, 0), R.id.item_readbook_ver_first_page_book_name));
    }

    @Test
    public void aVoteFromTheChapterEndRedrawsItsTicketCount() {
        login();
        ReadActivity activity = open(3);
        int end = activity.readBookVerAdapter.list.size() - 1;
        pageAt(activity, end).findViewById(R.id.book_bottom_monthly_pass_layout).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("VoteTipsDialogFragment") != null);
        View dialog = ((VoteTipsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VoteTipsDialogFragment")).getView();
        // The buy row's first child casts the vote. Its success toast comes before the chapter-end
        // count is redrawn to "1".
        click(((LinearLayout) dialog.findViewById(R.id.dialog_vote_tips_buy)).getChildAt(0));
        await(() -> app.getString(R.string.dialog_vote_success).equals(toast()));
        assertEquals("1", text(pageAt(activity, end), R.id.book_bottom_monthly_pass_bottom_tv));
    }
}

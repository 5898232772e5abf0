/*
 * Reads a book in scroll mode. initData asks /book/info, and that first answer builds the Book,
 * keeps the locally saved current chapter and asks /chapter/catalog. The second answer fills
 * ChapterManager and creates ReadBookVerAdapter over the txtPages list, which the activity shares
 * with the adapter. startScrollPageMode replaces txtPages with one chapter's pages and scrolls to
 * a place. The scroll listeners keep the adapter's currentTxtPage and currentBookChapter on the
 * first visible page and call getLoadDown or getLoadUp when scrolling stops at an end. Menu
 * buttons, dialogs and the adapter's TouchListener callbacks reach the server and the adapter.
 * onPause saves the reading place.
 */
package com.lanmevan.kanba.ui.read;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.BookBottomTabRefresh;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.WebViewActivity;
import com.lanmevan.kanba.ui.audio.AudioSoundActivity;
import com.lanmevan.kanba.ui.audio.view.AudioProgressLayout;
import com.lanmevan.kanba.ui.bwad.TTAdShow;
import com.lanmevan.kanba.ui.dialog.BookDownDialogFragment;
import com.lanmevan.kanba.ui.dialog.PublicPurchaseDialog;
import com.lanmevan.kanba.ui.dialog.VoteTipsDialogFragment;
import com.lanmevan.kanba.ui.read.adapter.ReadBookVerAdapter;
import com.lanmevan.kanba.ui.read.dialog.AutoProgress;
import com.lanmevan.kanba.ui.read.manager.ChapterManager;
import com.lanmevan.kanba.ui.read.manager.ReadSettingManager;
import com.lanmevan.kanba.ui.read.page.PageMode;
import com.lanmevan.kanba.ui.read.page.PageView;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.ui.read.util.ScreenUtils;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.reward.RewardProgressLayout;
import com.lanmevan.kanba.ui.view.seekBar.DragSeekBar;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ScreenSizeUtils;
import com.lanmevan.kanba.utils.ShareUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader (scroll mode): the book of the extra "book_id" and its chapters from the server, the
 * pages of the chapters read so far in recyclerView through ReadBookVerAdapter, and the menus
 * shown by a tap on the page.
 */
public class ReadActivity extends BaseActivity implements ReadBookVerAdapter.TouchListener {

    PageView mPvPage;
    SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    View activity_read_top_menu;
    LinearLayout commentLayout;
    View activity_read_bottom_view;
    AudioProgressLayout audioProgressLayout;
    ImageView activity_read_change_day_night;
    TextView changeDayNightTv;
    ImageView activity_read_firstread;
    ProgressBar auto_read_progress_bar;
    FrameLayout insert_todayone2;
    FrameLayout activity_read_buttom_ad_layout;
    RewardProgressLayout rewardProgressLayout;
    View authorFistNoteLayout;
    View rewardLayout;
    View authorWordsLayout;
    View purchaseLayout;
    View bookReadTryLayout;
    ImageView bookReadLoad;
    View book_read_bottom_skip_layout;
    TextView book_read_bottom_skip_title;
    TextView book_read_bottom_skip_progress;
    DragSeekBar book_read_bottom_skip_seekBar;
    /**
     * Item 1 of these layouts is handed to the adapter when it is built.
     */
    public List<RelativeLayout> scRecyclerViewLayouts;
    List<RelativeLayout> readToolBarLayouts;
    List<TextView> skipBtn;
    List<AVLoadingIndicatorView> skipLoad;

    public PageMode initPageMode = PageMode.SCROLL;
    /**
     * Set only when the server's ad has an ad_type other than 1.
     */
    public TTAdShow ttAdShow;
    /**
     * True while the stored CloseAdTime lies ahead of now, or after a rewarded video. While true,
     * the banner and list ads are not set.
     */
    public boolean isCloseAd;
    // A previous / next chapter is being loaded.
    public boolean isRefresh, isLoadMore;
    /**
     * Its positions index txtPages directly, because the adapter shows that list item for item.
     */
    public LinearLayoutManager readLayoutManager;

    // Gold given by one reward.
    private static final int REWARD_GOLD = 100;
    // The reader's ad position of reward videos, and how long a rewarded one closes the ads.
    private static final int VIDEO_POSITION = 11;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
     */
    private static final long CLOSE_AD_TIME = 30 * 60 * 1000;

    /**
     * 0 when the intent has no "book_id" extra.
     */
    private long bookId;
    /**
     * Null until the /book/info answer arrives.
     */
    private Book book;
    /**
     * Stays null when the book answer has no "ad" member.
     */
    private BaseAd baseAd;
    /**
     * Handed to the adapter once, when it is built, so a later change here does not reach it.
     */
    private int mPageHeight;
    /**
     * The same instance is given to the adapter. The activity clears and fills it and then
     * notifies the adapter, and it never reassigns it.
     */
    private final List<TxtPage> txtPages = new ArrayList<>();
    /**
     * Null until a non-empty catalog arrives. onClick, the seek bar and onPause check for that
     * before using it.
     */
    public ReadBookVerAdapter readBookVerAdapter;

    @Override
    public int initContentView() {
        USE_EventBus = true;
        return R.layout.activity_read;
    }

    @Override
    public void initView() {
        bookId = formIntent.getLongExtra("book_id", 0);
        // CloseAdTime is kept as a string of epoch milliseconds, and the default "0" always lies
        // in the past. For example, a video watched at time T stores T + 1,800,000, so any opening
        // before then starts with ads closed.
        isCloseAd = System.currentTimeMillis() < Long.parseLong(ShareUitls.getString(this, "CloseAdTime", "0"));
        // A page is as tall as the list shows, or, before the list is laid out, the screen less
        // the title line above the list and a margin.
        mPageHeight = ScreenSizeUtils.getInstance(this).getScreenHeight() - ImageUtil.dp2px(this, 60);
        readLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(readLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findFirstVisibleItemPosition answers -1 when nothing is shown, which the first
                // >= 0 test rules out.
                int first = readLayoutManager.findFirstVisibleItemPosition();
                if (readBookVerAdapter != null && first >= 0 && first < txtPages.size()
                        && txtPages.get(first) != readBookVerAdapter.currentTxtPage) {
                    setCurrentPage(txtPages.get(first));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A scroll that stops at either end goes on into the next or previous chapter.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || readBookVerAdapter == null || txtPages.isEmpty()) {
                    return;
                }
                // canScrollVertically(1) is false at the bottom. The last page is made current
                // first, so the adapter's current chapter is the last one shown when getLoadDown
                // runs.
                if (!recyclerView.canScrollVertically(1)) {
                    setCurrentPage(txtPages.get(txtPages.size() - 1));
                    readBookVerAdapter.getLoadDown(false, false);
                } else if (!recyclerView.canScrollVertically(-1)) {
                    setCurrentPage(txtPages.get(0));
                    readBookVerAdapter.getLoadUp(false, false);
                }
            }
        });
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Any single tap on the text toggles both menus.
                toggleMenu();
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The detector only watches events. Returning false leaves every touch to the
                // list, so scrolling still works.
                gestureDetector.onTouchEvent(e);
                return false;
            }
        });
        book_read_bottom_skip_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Letting go opens the chapter at that place, as the directory does.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (readBookVerAdapter != null) {
                    // The progress is used as an index into mChapterList. setSkipProgress sets the
                    // bar from display_order with a maximum of count - 1.
                    startScrollPageMode(ChapterManager.getInstance().mChapterList.get(seekBar.getProgress()), false, false, false);
                }
            }
        });
        // Sets the day/night label from the stored mode before any book arrives.
        setDayNightText();
    }

    @Override
    public void initData() {
        // book_id stays in readerParams, so the catalog request sent later carries it too.
        readerParams.putExtraParams("book_id", bookId);
        httpUtils.sendRequestRequestParams(activity, "/book/info", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        // Both answers come to the same responseListener, and http_flag tells them apart: 0 is the
        // book info, and anything else is the catalog.
        if (http_flag == 0) {
            // The book, then its chapter list.
            book = gson.fromJson(json, Book.class);
            // The locally saved current_chapter_id overrides the server's, so reading resumes
            // where it was last saved on this device.
            Book kept = ObjectBoxUtils.getData(Book.class, bookId);
            if (kept != null) {
                book.current_chapter_id = kept.current_chapter_id;
            }
            if (jsonObject.has("ad")) {
                baseAd = gson.fromJson(jsonObject.get("ad"), BaseAd.class);
            }
            // Set before the second request so its answer takes the catalog branch.
            http_flag = 1;
            httpUtils.sendRequestRequestParams(activity, "/chapter/catalog", readerParams.generateParamsJson(), responseListener);
            return;
        }
        List<BookChapter> chapterList = gson.fromJson(jsonObject.get("chapter_list"), new TypeToken<List<BookChapter>>() {
        }.getType());
        // An empty catalog leaves the adapter null and the loading image showing, and no chapter
        // is shown.
        if (chapterList.isEmpty()) {
            return;
        }
        // Once the list has been laid out, its real height replaces the estimate made in initView.
        if (recyclerView.getHeight() > 0) {
            mPageHeight = recyclerView.getHeight();
        }
        ChapterManager chapterManager = ChapterManager.getInstance();
        chapterManager.setChapterList(this, chapterList);
        BookChapter bookChapter = chapterManager.getChapter(book.current_chapter_id);
        // Falls back to the first chapter when the saved id is not in the catalog, for instance on
        // a first reading.
        chapterManager.mCurrentChapter = bookChapter != null ? bookChapter : chapterList.get(0);
        readBookVerAdapter = new ReadBookVerAdapter(book, this, mPageHeight, txtPages, scRecyclerViewLayouts.get(1));
        readBookVerAdapter.baseAd = baseAd;
        readBookVerAdapter.setTouchListener(this);
        // Reading settings are applied before the adapter is attached to the list.
        readBookVerAdapter.firstSet(ReadSettingManager.getInstance());
        recyclerView.setAdapter(readBookVerAdapter);
        // An SDK ad page draws from the pool of loaded ads, filled here first.
        if (baseAd != null && baseAd.ad_type != 1) {
            ttAdShow = new TTAdShow();
            ttAdShow.bindAdListener(this, baseAd, null);
        }
        // The server's ad also below the page, as the banner, and in the list ad layout.
        if (baseAd != null && !isCloseAd && !Constant.USER_IS_VIP) {
            baseAd.setAd(activity, activity_read_buttom_ad_layout, 3);
            baseAd.setAd(activity, insert_todayone2, 1);
        }
        // isOpen hides the loading image when the pages are ready. keepPosition resumes at the
        // chapter's saved PagePos.
        startScrollPageMode(chapterManager.mCurrentChapter, true, true, false);
    }

    /**
     * Shows the chapter alone, from its start or (keepPosition) from the page holding its PagePos.
     * A preview ends with the preview-end page, as does a chapter whose text could not be had.
     * isReload asks the server for the text again; isOpen hides the loading image.
     */
    public void startScrollPageMode(final BookChapter bookChapter, final boolean isOpen, final boolean keepPosition, boolean isReload) {
        if (isReload) {
            bookChapter.chapter_path = null;
        }
        ChapterManager.notfindChapter(bookChapter, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoadLoc) {
                // Only this chapter's pages stay, and any neighbouring chapters loaded earlier are
                // dropped.
                txtPages.clear();
                // When isLoadLoc is false the text could not be had, and the list then holds just
                // the one empty page.
                if (isLoadLoc) {
                    txtPages.addAll(readBookVerAdapter.loadPageList(bookChapter));
                }
                if (!isLoadLoc || bookChapter.is_preview == 1) {
                    // The index passed is the list size, the place the page is added at, so it
                    // becomes the last page.
                    txtPages.add(readBookVerAdapter.getNewEmptyPage(bookChapter.chapter_id, txtPages.size(), 4));
                }
                readBookVerAdapter.currentBookChapter = bookChapter;
                ChapterManager.getInstance().mCurrentChapter = bookChapter;
                readBookVerAdapter.notifyDataSetChanged();
                // Without keepPosition, or with PagePos 0, the chapter opens at page 0.
                int position = keepPosition && bookChapter.PagePos > 0 ? getPagePosition(bookChapter.PagePos) : 0;
                readLayoutManager.scrollToPositionWithOffset(position, 0);
                // The current page must be set after the scroll, because the scroll listener only
                // moves it when the list scrolls.
                readBookVerAdapter.currentTxtPage = txtPages.get(position);
                readBookVerAdapter.initTopLayout(readBookVerAdapter.currentTxtPage);
                // The seek bar and title follow the opened chapter, including when it was opened
                // from the seek bar itself.
                setSkipProgress(bookChapter);
                if (isOpen) {
                    bookReadLoad.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The page whose text holds the character at pagePos, counting the page texts in order as
     * ChapterManager.getChapterContent joins them.
     */
    private int getPagePosition(int pagePos) {
        int offset = 0;
        for (int i = 0; i < txtPages.size(); i++) {
            offset += txtPages.get(i).getLineTexts().length();
            // The test is strict, so a character at exactly a page's end offset belongs to the
            // next page. With pages of 300, 280 and 310 characters, PagePos 450 passes offset 300
            // and falls below 580, giving page 1.
            if (pagePos < offset) {
                return i;
            }
        }
        // A PagePos beyond the chapter's text goes back to the first page.
        return 0;
    }

    private void setCurrentPage(TxtPage txtPage) {
        readBookVerAdapter.currentTxtPage = txtPage;
        // The chapter changes only when the top page comes from another chapter, as happens after
        // loading a neighbour. Within one chapter, only the header is redrawn.
        if (txtPage.chapterId != readBookVerAdapter.currentBookChapter.chapter_id) {
            readBookVerAdapter.currentBookChapter = ChapterManager.getInstance().getChapter(txtPage.chapterId);
            setSkipProgress(readBookVerAdapter.currentBookChapter);
        }
        readBookVerAdapter.initTopLayout(txtPage);
    }

    public void setSkipProgress(BookChapter bookChapter) {
        int count = ChapterManager.getInstance().mChapterList.size();
        book_read_bottom_skip_title.setText(bookChapter.chapter_title);
        // display_order counts from 0, so the fifth of 20 chapters reads "5/20".
        book_read_bottom_skip_progress.setText((bookChapter.display_order + 1) + "/" + count);
        // The range 0 to count - 1 matches one seek step per chapter.
        book_read_bottom_skip_seekBar.setMax(count - 1);
        book_read_bottom_skip_seekBar.setProgress(bookChapter.display_order);
    }

    /**
     * There is no end screen: the end of the book is told by a toast.
     */
    public void openEndActivity(boolean isClick) {
        // isClick makes no difference here.
        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.ReadActivity_end));
    }

    private void toggleMenu() {
        // The top menu's state decides, and both menus take the same new visibility, so they
        // always show or hide together.
        int visibility = activity_read_top_menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity_read_top_menu.setVisibility(visibility);
        activity_read_bottom_view.setVisibility(visibility);
    }

    private void setDayNightText() {
        // The label names the mode a press switches to: in night mode it offers day.
        changeDayNightTv.setText(ReadSettingManager.getInstance().isNightMode() ? R.string.ReadActivity_day : R.string.ReadActivity_night);
    }

    public void onClick(View view) {
        // Back is handled first so it works even before the book has loaded.
        if (view.getId() == R.id.activity_read_top_back_view) {
            finish();
            return;
        }
        // The rest act on the book, once it has come.
        if (readBookVerAdapter == null) {
            return;
        }
        BookChapter bookChapter = readBookVerAdapter.currentBookChapter;
        switch (view.getId()) {
            case R.id.activity_read_top_menu:
            case R.id.activity_read_bottom_view:
                toggleMenu();
                break;
            case R.id.book_read_bottom_day_mode:
                // The stored setting is flipped first, then the adapter is told the new mode, then
                // the label follows.
                boolean isNight = !ReadSettingManager.getInstance().isNightMode();
                ReadSettingManager.getInstance().setNightMode(isNight);
                readBookVerAdapter.setNightMode(true, isNight);
                setDayNightText();
                break;
            case R.id.book_read_bottom_skip_last:
            // Each arrow and its surrounding layout share one case.
            case R.id.book_read_bottom_skip_last_layout:
                readBookVerAdapter.getLoadUp(true, true);
                break;
            case R.id.book_read_bottom_skip_next:
            case R.id.book_read_bottom_skip_next_layout:
                readBookVerAdapter.getLoadDown(true, true);
                break;
            case R.id.book_read_bottom_directory:
                showDirectory();
                break;
            case R.id.book_read_bottom_setting:
                showSetting();
                break;
            case R.id.book_read_bottom_comment:
                onComment(0, bookChapter);
                break;
            case R.id.toolbar_into_reward:
                onReward(0, bookChapter);
                break;
            case R.id.toolbar_into_audio:
                Intent intent = new Intent(activity, AudioSoundActivity.class);
                intent.putExtra("book_id", bookId);
                startActivity(intent);
                break;
            case R.id.toolbar_into_down:
                new BookDownDialogFragment(activity, bookId).show(getSupportFragmentManager(), "BookDownDialogFragment");
                break;
            case R.id.toolbar_into_more:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the book name, a space and the book's share_url.
                share.putExtra(Intent.EXTRA_TEXT, book.name + " " + book.share_url);
                startActivity(Intent.createChooser(share, book.name));
                break;
        }
    }

    private void showDirectory() {
        final List<BookChapter> chapterList = ChapterManager.getInstance().mChapterList;
        // Titles keep mChapterList's order, so the chosen index picks the matching chapter.
        String[] titles = new String[chapterList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = chapterList.get(i).chapter_title;
        }
        new AlertDialog.Builder(activity).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startScrollPageMode(chapterList.get(which), false, false, false);
            }
        }).show();
    }

    /**
     * The text sizes, then auto reading (or its stop).
     */
    private void showSetting() {
        // The first sizes.length items are read as these sizes in sp, and the one item added after
        // the string array is the auto-reading entry. The array therefore has to have exactly four
        // entries.
        final int[] sizes = {16, 18, 21, 24};
        List<String> items = new ArrayList<>();
        for (String size : getResources().getStringArray(R.array.ReadActivity_text_sizes)) {
            items.add(size);
        }
        // The label follows the current state: when auto reading is stopped the entry starts it,
        // and otherwise it stops it.
        items.add(LanguageUtil.getString(activity, AutoProgress.getInstance().isStop() ? R.string.ReadActivity_auto : R.string.ReadActivity_auto_stop));
        new AlertDialog.Builder(activity).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < sizes.length) {
                    int textSize = ScreenUtils.spToPx(sizes[which]);
                    ReadSettingManager.getInstance().setTextSize(textSize);
                    // The place is saved first, while currentTxtPage is still a page laid out at
                    // the old size.
                    readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
                    readBookVerAdapter.setSize(true, 0, 0, textSize, 0);
                } else if (AutoProgress.getInstance().isStop()) {
                    AutoProgress.getInstance().start();
                    auto_read_progress_bar.setVisibility(View.VISIBLE);
                    // Message 0 starts the adapter's autoHandler. onDestroy removes its pending
                    // messages.
                    readBookVerAdapter.autoHandler.sendEmptyMessage(0);
                } else {
                    AutoProgress.getInstance().stop();
                    auto_read_progress_bar.setVisibility(View.GONE);
                }
            }
        }).show();
    }

    @Override
    public void purchase(int type, int position, final BookChapter bookChapter) {
        // type 2 is passed as the dialog's flag. A successful purchase reopens the bought chapter
        // from its start.
        new PublicPurchaseDialog(activity, bookChapter, type == 2, new PublicPurchaseDialog.BuySuccess() {
            @Override
            public void buySuccess(BookChapter chapter) {
                startScrollPageMode(chapter, false, false, false);
            }
        }).show();
    }

    @Override
    public void onTicket(int position, BookChapter bookChapter) {
        // A fresh ReaderParams is used, so only book_id is sent and the shared readerParams is
        // left as it is.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/ticket-option", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The book id and 1 are set on the dialog class before the dialog is built.
                VoteTipsDialogFragment.setId(bookId, 1);
                new VoteTipsDialogFragment(activity, response).show(getSupportFragmentManager(), "VoteTipsDialogFragment");
            }

            @Override
            public void onErrorResponse(String error) {
                // Failures go to the activity's shared listener, as the book requests do.
                responseListener.onErrorResponse(error);
            }
        });
    }

    @Override
    public void onReward(int position, BookChapter bookChapter) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        // Each reward sends a fixed REWARD_GOLD of 100.
        params.putExtraParams("gold", REWARD_GOLD);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/reward/send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The server's new reward_num is copied onto every chapter, so whichever chapter
                // end is drawn shows the same count.
                String rewardNum = JsonParser.parseString(response).getAsJsonObject().get("reward_num").getAsString();
                for (BookChapter chapter : ChapterManager.getInstance().mChapterList) {
                    chapter.reward_num = rewardNum;
                }
                readBookVerAdapter.notifyDataSetChanged();
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.ReadActivity_reward_success));
            }

            @Override
            public void onErrorResponse(String error) {
                responseListener.onErrorResponse(error);
            }
        });
    }

    @Override
    public void onComment(int position, BookChapter bookChapter) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", bookChapter.chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comment/url", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                // The comment page's address comes from the answer's "url" member.
                intent.putExtra("url", JsonParser.parseString(response).getAsJsonObject().get("url").getAsString());
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.ReadActivity_comment));
                startActivity(intent);
            }

            @Override
            public void onErrorResponse(String error) {
                responseListener.onErrorResponse(error);
            }
        });
    }

    /**
     * A vote's new ticket count (type 2) into the current chapter's end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTicket(BookBottomTabRefresh refresh) {
        // Other event types are ignored.
        if (refresh.type == 2) {
            readBookVerAdapter.currentBookChapter.ticket_num = refresh.value;
            readBookVerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A rewarded video closes the ads for 30 minutes; the chapter is paged again without them.
     */
    @Override
    public void lookVideo() {
        TTAdShow.loadRewardAd(activity, VIDEO_POSITION, new TTAdShow.OnRewardVerify() {
            @Override
            public void onReward(boolean isSuccess, String advertId) {
                // A failed or unverified video changes nothing, and the ads stay.
                if (!isSuccess) {
                    return;
                }
                isCloseAd = true;
                activity_read_buttom_ad_layout.setVisibility(View.GONE);
                insert_todayone2.setVisibility(View.GONE);
                // The end time is stored so the next opening of the reader also starts with ads
                // closed, until now + 1,800,000 ms has passed.
                ShareUitls.putString(activity, "CloseAdTime", String.valueOf(System.currentTimeMillis() + CLOSE_AD_TIME));
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.ReadActivity_close_ad));
                // keepPosition true re-pages the current chapter at its saved place, now without
                // the ads.
                startScrollPageMode(readBookVerAdapter.currentBookChapter, false, true, false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (readBookVerAdapter != null) {
            // The reading place is saved whenever the reader leaves the foreground, not only on
            // exit.
            readBookVerAdapter.saveBook(readBookVerAdapter.currentTxtPage);
        }
    }

    @Override
    protected void onDestroy() {
        // Auto reading is stopped and its queued handler messages removed, so no auto step runs
        // once the activity is gone.
        AutoProgress.getInstance().stop();
        if (readBookVerAdapter != null) {
            readBookVerAdapter.autoHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}

/*
 * Binds a ReadActivity's view fields to views found by resource id under a root view, and routes
 * clicks on seventeen of those views to the activity's single onClick method. The constructor does
 * every lookup up front, and the required lookups fail if an id is missing or its view has the
 * wrong class. Each view that gets a listener is also kept in a private field here, so unbind can
 * later detach that listener. unbind clears all the activity fields and listeners, and a second
 * call throws.
 */
package com.lanmevan.kanba.ui.read;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.audio.view.AudioProgressLayout;
import com.lanmevan.kanba.ui.read.page.PageView;
import com.lanmevan.kanba.ui.view.reward.RewardProgressLayout;
import com.lanmevan.kanba.ui.view.seekBar.DragSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ReadActivity target;

  /**
   * This field and the other View fields down to bookReadBottomSetting each hold a view that was
   * given a click listener, kept only so unbind can remove it. Some of these views are also stored
   * on the activity; the seek bar layout, skip arrows, toolbar entries, day mode, back, directory
   * and setting views are held only here.
   */
  private View activityReadTopMenu;

  private View bookReadBottomComment;

  private View activityReadBottomView;

  private View bookReadTryLayout;

  private View bookReadBottomSkipSeekBarLayout;

  private View bookReadBottomSkipLast;

  private View bookReadBottomSkipNext;

  private View bookReadBottomSkipLastLayout;

  private View bookReadBottomSkipNextLayout;

  private View toolbarIntoReward;

  private View toolbarIntoAudio;

  private View toolbarIntoDown;

  private View toolbarIntoMore;

  private View bookReadBottomDayMode;

  private View activityReadTopBackView;

  private View bookReadBottomDirectory;

  private View bookReadBottomSetting;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched.
   * It must run after the content view is set, or every required lookup fails.
   */
  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // Each lookup finds the view and checks its class. The quoted text names the field only for
    // the error raised when the lookup fails.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_PageView, "field 'mPvPage'", PageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.read_smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.read_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Pattern for clickable fields: find the view once, store it on the activity and in the local
    // field, then attach the listener. The message names both the field and onClick because either
    // depends on this id.
    View view = Utils.findRequiredView(source, R.id.activity_read_top_menu, "field 'activity_read_top_menu' and method 'onClick'");
    target.activity_read_top_menu = view;
    activityReadTopMenu = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity has
    // to tell the views apart by the clicked view. The debouncing base class suppresses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so onClick can inspect its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_comment, "field 'commentLayout' and method 'onClick'");
    // castView checks the already-found view is a LinearLayout, and the listener is attached to
    // that same object.
    target.commentLayout = Utils.castView(view, R.id.book_read_bottom_comment, "field 'commentLayout'", LinearLayout.class);
    bookReadBottomComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view' and method 'onClick'");
    target.activity_read_bottom_view = view;
    activityReadBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioProgressLayout = Utils.findRequiredViewAsType(source, R.id.activity_read_audio_layout, "field 'audioProgressLayout'", AudioProgressLayout.class);
    target.activity_read_change_day_night = Utils.findRequiredViewAsType(source, R.id.activity_read_change_day_night, "field 'activity_read_change_day_night'", ImageView.class);
    target.changeDayNightTv = Utils.findRequiredViewAsType(source, R.id.activity_read_change_day_night_tv, "field 'changeDayNightTv'", TextView.class);
    target.activity_read_firstread = Utils.findRequiredViewAsType(source, R.id.activity_read_firstread, "field 'activity_read_firstread'", ImageView.class);
    target.auto_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.auto_read_progress_bar, "field 'auto_read_progress_bar'", ProgressBar.class);
    // Field and id names differ here, so renaming either one on its own breaks this lookup.
    target.insert_todayone2 = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'insert_todayone2'", FrameLayout.class);
    target.activity_read_buttom_ad_layout = Utils.findRequiredViewAsType(source, R.id.activity_read_buttom_ad_layout, "field 'activity_read_buttom_ad_layout'", FrameLayout.class);
    target.rewardProgressLayout = Utils.findRequiredViewAsType(source, R.id.read_rewardProgressLayout, "field 'rewardProgressLayout'", RewardProgressLayout.class);
    // These four use the untyped lookup, so any view class in the layout satisfies them.
    target.authorFistNoteLayout = Utils.findRequiredView(source, R.id.book_first_author_note_layout, "field 'authorFistNoteLayout'");
    target.rewardLayout = Utils.findRequiredView(source, R.id.public_book_bottom_reward_layout, "field 'rewardLayout'");
    target.authorWordsLayout = Utils.findRequiredView(source, R.id.public_book_author_words_layout, "field 'authorWordsLayout'");
    target.purchaseLayout = Utils.findRequiredView(source, R.id.activity_read_purchase_layout, "field 'purchaseLayout'");
    // Same view object is stored under the same name on the activity and locally. The local copy
    // is the one unbind uses to drop the listener.
    view = Utils.findRequiredView(source, R.id.book_read_try_layout, "field 'bookReadTryLayout' and method 'onClick'");
    target.bookReadTryLayout = view;
    bookReadTryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookReadLoad = Utils.findRequiredViewAsType(source, R.id.book_read_load_image, "field 'bookReadLoad'", ImageView.class);
    // Untyped container for the chapter skip controls; its title, progress text and seek bar are
    // bound on the next lines.
    target.book_read_bottom_skip_layout = Utils.findRequiredView(source, R.id.book_read_bottom_skip_layout, "field 'book_read_bottom_skip_layout'");
    target.book_read_bottom_skip_title = Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_title, "field 'book_read_bottom_skip_title'", TextView.class);
    target.book_read_bottom_skip_progress = Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_progress, "field 'book_read_bottom_skip_progress'", TextView.class);
    target.book_read_bottom_skip_seekBar = Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_seekBar, "field 'book_read_bottom_skip_seekBar'", DragSeekBar.class);
    // The seek bar layout is bound only for clicks; its message mentions only the method because
    // no activity field uses this id.
    view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_seekBar_layout, "method 'onClick'");
    bookReadBottomSkipSeekBarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two skip arrows get listeners here, and their ids are looked up again below as TextViews
    // for the skipBtn list.
    view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_last, "method 'onClick'");
    bookReadBottomSkipLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_next, "method 'onClick'");
    bookReadBottomSkipNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_last_layout, "method 'onClick'");
    bookReadBottomSkipLastLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_skip_next_layout, "method 'onClick'");
    bookReadBottomSkipNextLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four toolbar ids below also feed readToolBarLayouts at the end. The same views therefore
    // carry listeners and sit in that list, and each must be a RelativeLayout in the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_into_reward, "method 'onClick'");
    toolbarIntoReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_into_audio, "method 'onClick'");
    toolbarIntoAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_into_down, "method 'onClick'");
    toolbarIntoDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_into_more, "method 'onClick'");
    toolbarIntoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day mode toggle is distinct from activity_read_change_day_night, which is bound above
    // only as an ImageView field with no listener.
    view = Utils.findRequiredView(source, R.id.book_read_bottom_day_mode, "method 'onClick'");
    bookReadBottomDayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_top_back_view, "method 'onClick'");
    activityReadTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_directory, "method 'onClick'");
    bookReadBottomDirectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_read_bottom_setting, "method 'onClick'");
    bookReadBottomSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listFilteringNull builds a list from its arguments and drops nulls. The required lookups
    // already fail on a missing view, so each list holds every entry in argument order. Here index
    // 0 is the main layout and 1 is the top layout.
    target.scRecyclerViewLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.read_SCRecyclerView_layout, "field 'scRecyclerViewLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.read_SCRecyclerView_top_Layout, "field 'scRecyclerViewLayouts'", RelativeLayout.class));
    // Order is reward, audio, down, more. Code that indexes this list depends on that order.
    target.readToolBarLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.toolbar_into_reward, "field 'readToolBarLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.toolbar_into_audio, "field 'readToolBarLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.toolbar_into_down, "field 'readToolBarLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.toolbar_into_more, "field 'readToolBarLayouts'", RelativeLayout.class));
    // Index 0 is the previous-chapter button and 1 is the next-chapter button. The same order
    // holds for skipLoad.
    target.skipBtn = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_last, "field 'skipBtn'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_next, "field 'skipBtn'", TextView.class));
    target.skipLoad = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_last_load, "field 'skipLoad'", AVLoadingIndicatorView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_read_bottom_skip_next_load, "field 'skipLoad'", AVLoadingIndicatorView.class));
  }

  /**
   * The CallSuper annotation requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that the check above trips on any later call.
    this.target = null;

    // Nulls every field this constructor set on the activity, including the four lists, so the
    // activity no longer refers to these views.
    target.mPvPage = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.activity_read_top_menu = null;
    target.commentLayout = null;
    target.activity_read_bottom_view = null;
    target.audioProgressLayout = null;
    target.activity_read_change_day_night = null;
    target.changeDayNightTv = null;
    target.activity_read_firstread = null;
    target.auto_read_progress_bar = null;
    target.insert_todayone2 = null;
    target.activity_read_buttom_ad_layout = null;
    target.rewardProgressLayout = null;
    target.authorFistNoteLayout = null;
    target.rewardLayout = null;
    target.authorWordsLayout = null;
    target.purchaseLayout = null;
    target.bookReadTryLayout = null;
    target.bookReadLoad = null;
    target.book_read_bottom_skip_layout = null;
    target.book_read_bottom_skip_title = null;
    target.book_read_bottom_skip_progress = null;
    target.book_read_bottom_skip_seekBar = null;
    target.scRecyclerViewLayouts = null;
    target.readToolBarLayouts = null;
    target.skipBtn = null;
    target.skipLoad = null;

    // Each listener captures the activity, so it is removed from its view before the local
    // reference is dropped. Views outliving the activity then no longer point back to it.
    activityReadTopMenu.setOnClickListener(null);
    activityReadTopMenu = null;
    bookReadBottomComment.setOnClickListener(null);
    bookReadBottomComment = null;
    activityReadBottomView.setOnClickListener(null);
    activityReadBottomView = null;
    // This is the local copy of the try-layout view; the activity's own field of the same name was
    // already nulled above.
    bookReadTryLayout.setOnClickListener(null);
    bookReadTryLayout = null;
    bookReadBottomSkipSeekBarLayout.setOnClickListener(null);
    bookReadBottomSkipSeekBarLayout = null;
    bookReadBottomSkipLast.setOnClickListener(null);
    bookReadBottomSkipLast = null;
    bookReadBottomSkipNext.setOnClickListener(null);
    bookReadBottomSkipNext = null;
    bookReadBottomSkipLastLayout.setOnClickListener(null);
    bookReadBottomSkipLastLayout = null;
    bookReadBottomSkipNextLayout.setOnClickListener(null);
    bookReadBottomSkipNextLayout = null;
    toolbarIntoReward.setOnClickListener(null);
    toolbarIntoReward = null;
    toolbarIntoAudio.setOnClickListener(null);
    toolbarIntoAudio = null;
    toolbarIntoDown.setOnClickListener(null);
    toolbarIntoDown = null;
    toolbarIntoMore.setOnClickListener(null);
    toolbarIntoMore = null;
    bookReadBottomDayMode.setOnClickListener(null);
    bookReadBottomDayMode = null;
    activityReadTopBackView.setOnClickListener(null);
    activityReadTopBackView = null;
    bookReadBottomDirectory.setOnClickListener(null);
    bookReadBottomDirectory = null;
    // Last of the seventeen click views; after this line every listener attached in the
    // constructor has been removed.
    bookReadBottomSetting.setOnClickListener(null);
    bookReadBottomSetting = null;
  }
}

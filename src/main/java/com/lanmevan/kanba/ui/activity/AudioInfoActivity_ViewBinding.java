/*
 * Binds the audio detail screen: in one constructor pass it finds each required view by id under a
 * root, assigns single views and ordered view lists to the activity's fields, and gives nine views
 * a debounced click listener that calls onAudioInfoClick. Eight of those clickable views also
 * appear inside the lists, so the activity can reach the same widget through a list while the
 * binding holds it for listener cleanup. unbind is the teardown path: it nulls every field it set,
 * strips the listeners, and throws if called a second time.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.RoundImageView;

public class AudioInfoActivity_ViewBinding implements Unbinder {
  private AudioInfoActivity target;

  /**
   * These nine fields exist so unbind can clear listeners. The back button is the only one not
   * also held by an activity field; the other eight are list items.
   */
  private View toolbarBackView;

  private View toolbarDownView;

  private View toolbarShareView;

  private View toolBarDecOpenLayoutView;

  private View toolBarDecCloseLayoutView;

  private View toolBarCloseLayoutView;

  private View toolbarAddShelfLayoutView;

  private View addShelfLayoutView;

  private View appBarVipLayoutView;

  @UiThread
  public AudioInfoActivity_ViewBinding(AudioInfoActivity target) {
    // The root is the window's decor view, so the content view must already be set; otherwise the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioInfoActivity_ViewBinding(final AudioInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. A layout that drops or retypes any of these views therefore fails here, when the
    // binding is built.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.sound_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.openDesLayout = Utils.findRequiredViewAsType(source, R.id.sound_dec_open_layout, "field 'openDesLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.sound_appBar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sound_toolbar_layout, "field 'toolbar'", Toolbar.class);
    target.backgroundView = Utils.findRequiredView(source, R.id.audio_background_layout, "field 'backgroundView'");
    target.appBarBackground = Utils.findRequiredViewAsType(source, R.id.sound_appbar_content_bg, "field 'appBarBackground'", FrameLayout.class);
    target.toolBarRightLayout = Utils.findRequiredViewAsType(source, R.id.sound_toolbar_right_layout, "field 'toolBarRightLayout'", LinearLayout.class);
    // The cast is checked against the app's own RoundImageView class, not ImageView, so a plain
    // ImageView in the layout fails here.
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.sound_appBar_cover_iv, "field 'bookCover'", RoundImageView.class);
    target.sound_appBar_cover_layout = Utils.findRequiredView(source, R.id.sound_appBar_cover_layout, "field 'sound_appBar_cover_layout'");
    target.sound_appBar_status_v = Utils.findRequiredView(source, R.id.sound_appBar_status_v, "field 'sound_appBar_status_v'");
    target.appBarContentLayout = Utils.findRequiredViewAsType(source, R.id.sound_appBar_content_layout, "field 'appBarContentLayout'", LinearLayout.class);
    target.audioDecImage = Utils.findRequiredViewAsType(source, R.id.sound_open_des_image, "field 'audioDecImage'", ImageView.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.sound_appBar_tab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sound_viewPager, "field 'viewPager'", ViewPager.class);
    // The description names only the handler because the back button is never assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.sound_toolbar_back, "method 'onAudioInfoClick'");
    toolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // its re-enable post, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the nine listeners calls this same handler, which must branch on v's id to
        // decide what was tapped.
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolbar_down, "method 'onAudioInfoClick'");
    toolbarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolbar_share, "method 'onAudioInfoClick'");
    toolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolBar_dec_open_layout, "method 'onAudioInfoClick'");
    toolBarDecOpenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolBar_dec_close_layout, "method 'onAudioInfoClick'");
    toolBarDecCloseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolBar_close_layout, "method 'onAudioInfoClick'");
    toolBarCloseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_toolbar_add_shelf_layout, "method 'onAudioInfoClick'");
    toolbarAddShelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_add_shelf_layout, "method 'onAudioInfoClick'");
    addShelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    // The vip layout is wired here and is also the second item of appBarBackgroundLayout below;
    // both refer to the same View object.
    view = Utils.findRequiredView(source, R.id.sound_appBar_vip_layout, "method 'onAudioInfoClick'");
    appBarVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudioInfoClick(v);
      }
    });
    // Each list keeps its argument order, so appBarBackgroundLayout.get(0) is the tab layout and
    // get(1) the vip layout. Required lookups never return null, so no entry is filtered out and
    // every list size is fixed by this code. Views already found above are found again here and
    // come back as the same objects.
    target.appBarBackgroundLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_appBar_tabLayout, "field 'appBarBackgroundLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_vip_layout, "field 'appBarBackgroundLayout'", LinearLayout.class));
    // The order toolbar then body matches toolBarText items 1 and 2 and toolBarImage, so the same
    // index picks the matching layout, label and icon.
    target.addShelfLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolbar_add_shelf_layout, "field 'addShelfLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_add_shelf_layout, "field 'addShelfLayout'", LinearLayout.class));
    // Index 0 is the toolbar title, and indexes 1 and 2 are the two add-shelf labels. Code that
    // loops from 1 touches only the shelf labels.
    target.toolBarText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolbar_title, "field 'toolBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_toolbar_add_shelf_tv, "field 'toolBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_add_shelf_tv, "field 'toolBarText'", TextView.class));
    target.toolBarImage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolbar_add_shelf_iv, "field 'toolBarImage'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.sound_add_shelf_iv, "field 'toolBarImage'", ImageView.class));
    // The down and share buttons were wired above as plain Views, but here castView requires
    // RelativeLayout, so retyping either one in the layout throws at this line.
    target.toolBarLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolbar_down, "field 'toolBarLayout'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_toolbar_share, "field 'toolBarLayout'", RelativeLayout.class));
    // Six entries, in order: name, sort, status, listener count, collection count, author. Index
    // 3, for example, is the listener count.
    target.appBarText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_appBar_name, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_sort, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_status, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_listener_num, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_collection_num, "field 'appBarText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_appBar_author, "field 'appBarText'", TextView.class));
    target.audioDesBgLayout = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolBar_dec_layout, "field 'audioDesBgLayout'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_toolBar_close_bg_layout, "field 'audioDesBgLayout'", LinearLayout.class));
    // These are the same three description views given click listeners above, in the same order:
    // open, dec close, close.
    target.desLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolBar_dec_open_layout, "field 'desLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_toolBar_dec_close_layout, "field 'desLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.sound_toolBar_close_layout, "field 'desLayouts'", LinearLayout.class));
    // Index 0 is the toolbar description text and index 1 the expanded description text.
    target.audioDec = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sound_toolBar_dec, "field 'audioDec'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sound_open_des, "field 'audioDec'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before any field is touched, so any later call reaches the check and
    // throws.
    AudioInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, every one of these activity fields reads null, so the activity must not
    // use them after teardown.
    target.coordinatorLayout = null;
    target.openDesLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.backgroundView = null;
    target.appBarBackground = null;
    target.toolBarRightLayout = null;
    target.bookCover = null;
    target.sound_appBar_cover_layout = null;
    target.sound_appBar_status_v = null;
    target.appBarContentLayout = null;
    target.audioDecImage = null;
    target.list_ad_view_layout = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    // Clearing a list field drops the activity's only stored reference to that list; the views in
    // it stay attached to the layout.
    target.appBarBackgroundLayout = null;
    target.addShelfLayout = null;
    target.toolBarText = null;
    target.toolBarImage = null;
    target.toolBarLayout = null;
    target.appBarText = null;
    target.audioDesBgLayout = null;
    target.desLayouts = null;
    target.audioDec = null;

    // Each anonymous listener captured the activity, so removing them keeps the views from holding
    // the activity after unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarDownView.setOnClickListener(null);
    toolbarDownView = null;
    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
    toolBarDecOpenLayoutView.setOnClickListener(null);
    toolBarDecOpenLayoutView = null;
    toolBarDecCloseLayoutView.setOnClickListener(null);
    toolBarDecCloseLayoutView = null;
    toolBarCloseLayoutView.setOnClickListener(null);
    toolBarCloseLayoutView = null;
    toolbarAddShelfLayoutView.setOnClickListener(null);
    toolbarAddShelfLayoutView = null;
    addShelfLayoutView.setOnClickListener(null);
    addShelfLayoutView = null;
    appBarVipLayoutView.setOnClickListener(null);
    appBarVipLayoutView = null;
  }
}

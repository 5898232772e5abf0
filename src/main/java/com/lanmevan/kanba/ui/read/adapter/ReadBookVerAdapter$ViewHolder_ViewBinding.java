/*
 * Connects a ReadBookVerAdapter.ViewHolder to the views inside one item view and sends seven
 * clickable views to the holder's onViewClicked. The constructor looks up every view by id with
 * butterknife's Utils. It stores single views straight into the holder's fields and grouped views
 * as lists, and it keeps its own reference to each view that got a click listener. unbind() undoes
 * this: it clears the holder's fields, removes the seven click listeners and drops its own
 * references. The constructor has to run before unbind, and unbind can run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.lanmevan.kanba.ui.read.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.ui.view.BorderTextView;
import com.lanmevan.kanba.ui.view.RoundImageView;

/**
 * Implements butterknife's Unbinder, so whoever owns the holder can release every view reference
 * set up here with one unbind call.
 */
public class ReadBookVerAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being bound. The constructor sets it and unbind clears it, and unbind uses its null
   * value to detect a repeated call.
   */
  private ReadBookVerAdapter.ViewHolder target;

  /**
   * This field and the six below each keep one view that received a click listener, so unbind can
   * detach exactly those listeners without looking the views up again.
   */
  private View view7f09011e;

  private View view7f09011f;

  private View view7f090471;

  private View view7f090484;

  private View view7f0901d1;

  private View view7f0901ce;

  private View view7f0901ca;

  /**
   * Runs with the item view already inflated. Each findRequired lookup throws an
   * IllegalStateException that names the field or method from its description string when source
   * lacks the id, so a layout missing any listed id fails here rather than later with a null
   * field.
   */
  @UiThread
  public ReadBookVerAdapter$ViewHolder_ViewBinding(ReadBookVerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It receives the untyped lookup result, which is then cast
    // into the typed holder field and also stored in this object's own field for that view before
    // the listener is attached.
    View view;
    target.itemFrameLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_layout, "field 'itemFrameLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout, "field 'contentLayout'", RelativeLayout.class);
    // purchaseLayout is declared as a plain View, so it uses the untyped lookup. The typed lookups
    // also check the view's class and throw when the layout holds a different type.
    target.purchaseLayout = Utils.findRequiredView(source, R.id.item_readbook_ver_content_layout_purchase, "field 'purchaseLayout'");
    target.purchaseLayoutTitle = Utils.findRequiredViewAsType(source, R.id.activity_read_support, "field 'purchaseLayoutTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings it would have broken.
    view = Utils.findRequiredView(source, R.id.activity_read_purchase_one, "field 'singlePurchase' and method 'onViewClicked'");
    target.singlePurchase = Utils.castView(view, R.id.activity_read_purchase_one, "field 'singlePurchase'", BorderTextView.class);
    view7f09011e = view;
    // Every listener in this constructor calls the same target.onViewClicked, which tells the
    // sources apart by view id. The debouncing base class filters rapid repeat clicks before
    // doClick runs, and this comes on top of the holder's own one-second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_purchase_some, "field 'volumePurchase' and method 'onViewClicked'");
    target.volumePurchase = Utils.castView(view, R.id.activity_read_purchase_some, "field 'volumePurchase'", BorderTextView.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomAuthorLayout = Utils.findRequiredViewAsType(source, R.id.book_author_layout, "field 'bottomAuthorLayout'", LinearLayout.class);
    target.bottomAuthorLine = Utils.findRequiredView(source, R.id.book_author_line, "field 'bottomAuthorLine'");
    target.bottomAuthorImage = Utils.findRequiredViewAsType(source, R.id.book_author_image, "field 'bottomAuthorImage'", RoundImageView.class);
    target.firstPageLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_layout, "field 'firstPageLayout'", FrameLayout.class);
    target.firstCoverImage = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_cover, "field 'firstCoverImage'", ImageView.class);
    target.firstAuthorNoteLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_author_note_layout, "field 'firstAuthorNoteLayout'", LinearLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_ad_layout, "field 'adLayout'", RelativeLayout.class);
    target.adShowLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_ad_layout_net, "field 'adShowLayout'", FrameLayout.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_ad_layout_img, "field 'adImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_readbook_ver_ad_layout_look_video, "field 'adVideoTips' and method 'onViewClicked'");
    target.adVideoTips = Utils.castView(view, R.id.item_readbook_ver_ad_layout_look_video, "field 'adVideoTips'", TextView.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tryLayout = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_try_layout, "field 'tryLayout'", RelativeLayout.class);
    target.tryTips = Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_try_tips, "field 'tryTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_readbook_ver_try_text, "field 'tryText' and method 'onViewClicked'");
    target.tryText = Utils.castView(view, R.id.item_readbook_ver_try_text, "field 'tryText'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three bottom cells get click listeners only. The same ids are looked up again below
    // for bottomRewardLayouts, so each cell is both a click source and a list entry.
    view = Utils.findRequiredView(source, R.id.book_bottom_reward_layout, "method 'onViewClicked'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_bottom_monthly_pass_layout, "method 'onViewClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_bottom_comment_layout, "method 'onViewClicked'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull keeps argument order, and every argument comes from a required lookup, so
    // each list gets exactly one entry per id. The adapter reads these lists by index, for example
    // contentTexts.get(0) for the title and get(1) for the body, so reordering the arguments
    // changes what each index means.
    target.contentTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout_title, "field 'contentTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout_content, "field 'contentTexts'", TextView.class));
    target.purchaseLayoutLines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.activity_read_line_left, "field 'purchaseLayoutLines'"), 
        Utils.findRequiredView(source, R.id.activity_read_line_right, "field 'purchaseLayoutLines'"));
    target.bottomLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout_bottom, "field 'bottomLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout_bottom_author_words_layout, "field 'bottomLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_content_layout_bottom_reward_layout, "field 'bottomLayouts'", LinearLayout.class));
    target.bottomAuthorTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_author_name, "field 'bottomAuthorTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_author_title, "field 'bottomAuthorTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_author_content, "field 'bottomAuthorTexts'", TextView.class));
    target.bottomRewardLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_bottom_reward_layout, "field 'bottomRewardLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_monthly_pass_layout, "field 'bottomRewardLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_comment_layout, "field 'bottomRewardLayouts'", LinearLayout.class));
    target.bottomRewardLines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.book_bottom_first_line, "field 'bottomRewardLines'"), 
        Utils.findRequiredView(source, R.id.book_bottom_second_line, "field 'bottomRewardLines'"));
    target.bottomRewardTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.book_bottom_reward_top_tv, "field 'bottomRewardTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_reward_bottom_tv, "field 'bottomRewardTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_monthly_pass_top_tv, "field 'bottomRewardTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_monthly_pass_bottom_tv, "field 'bottomRewardTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_comment_top_tv, "field 'bottomRewardTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.book_bottom_comment_bottom_tv, "field 'bottomRewardTexts'", TextView.class));
    target.firstAuthorTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_book_name, "field 'firstAuthorTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_author_note1, "field 'firstAuthorTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_author_note2, "field 'firstAuthorTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_readbook_ver_first_page_author_note3, "field 'firstAuthorTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookVerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any other step, so a repeated unbind reports the bindings as
    // cleared even if a later step in the first call had thrown.
    this.target = null;

    // From here on the holder's view fields are null, so any code that touches this holder's views
    // after unbind throws a NullPointerException.
    target.itemFrameLayout = null;
    target.contentLayout = null;
    target.purchaseLayout = null;
    target.purchaseLayoutTitle = null;
    target.singlePurchase = null;
    target.volumePurchase = null;
    target.bottomAuthorLayout = null;
    target.bottomAuthorLine = null;
    target.bottomAuthorImage = null;
    target.firstPageLayout = null;
    target.firstCoverImage = null;
    target.firstAuthorNoteLayout = null;
    target.adLayout = null;
    target.adShowLayout = null;
    target.adImage = null;
    target.adVideoTips = null;
    target.tryLayout = null;
    target.tryTips = null;
    target.tryText = null;
    target.contentTexts = null;
    target.purchaseLayoutLines = null;
    target.bottomLayouts = null;
    target.bottomAuthorTexts = null;
    target.bottomRewardLayouts = null;
    target.bottomRewardLines = null;
    target.bottomRewardTexts = null;
    target.firstAuthorTexts = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the holder through a click listener.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}

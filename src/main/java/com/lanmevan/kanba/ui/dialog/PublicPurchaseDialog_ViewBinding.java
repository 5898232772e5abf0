/*
 * Connects a PublicPurchaseDialog to the views of its layout: the constructor looks up each
 * required view by id, stores it in the dialog's fields, and sends clicks on four views to the
 * dialog's onHeadClick. The one-argument form searches the dialog window's decor view. unbind
 * reverses all of this once, nulling the dialog's fields and detaching every listener it added.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;
import com.suke.widget.SwitchButton;

public class PublicPurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the binding was already
   * released, so unbind can succeed only once.
   */
  private PublicPurchaseDialog target;

  /**
   * The four click targets are kept so unbind can detach their listeners later; each one's
   * listener forwards to target.onHeadClick.
   */
  private View view7f090290;

  private View view7f090292;

  private View view7f090291;

  private View view7f09028f;

  @UiThread
  public PublicPurchaseDialog_ViewBinding(PublicPurchaseDialog target) {
    // A dialog's views live in its window, so the decor view is the root to search. The dialog's
    // content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicPurchaseDialog_ViewBinding(final PublicPurchaseDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or, in the typed form, if
    // the view is not of the given class. The quoted text names the field in that error.
    target.dialog_purchase_some_remain = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    target.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", SwitchButton.class);
    target.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    target.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    target.dialog_purchase_some_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", TextView.class);
    target.dialog_purchase_some_tite = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    target.purchaseAutoLayout = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_auto, "field 'purchaseAutoLayout'", RelativeLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_HorizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_select_rgs, "field 'radioGroup'", RadioGroup.class);
    target.dialog_discount_tv = Utils.findRequiredViewAsType(source, R.id.dialog_discount_tv, "field 'dialog_discount_tv'", TextView.class);
    target.dialog_purchase_some_original_price_layout = Utils.findRequiredView(source, R.id.dialog_purchase_some_original_price_layout, "field 'dialog_purchase_some_original_price_layout'");
    // Back, list, head layout and center layout all call the same onHeadClick, which must tell
    // them apart by the view it receives. The debouncing listener ignores a click that arrives
    // before its shared enable flag is posted back on the main thread.
    view7f090290 = Utils.findRequiredView(source, R.id.dialog_purchase_head_back, "method 'onHeadClick'");
    view7f090290.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    view7f090292 = Utils.findRequiredView(source, R.id.dialog_purchase_head_list, "method 'onHeadClick'");
    view7f090292.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    view7f090291 = Utils.findRequiredView(source, R.id.dialog_purchase_head_layout, "method 'onHeadClick'");
    view7f090291.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    view7f09028f = Utils.findRequiredView(source, R.id.dialog_purchase_center_layout, "method 'onHeadClick'");
    view7f09028f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick(v);
      }
    });
    // Both line views are required, so the list always holds two entries, line2 then line3, and
    // the null filter removes nothing here.
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.dialog_purchase_line2, "field 'lines'"),
        Utils.findRequiredView(source, R.id.dialog_purchase_line3, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPurchaseDialog target = this.target;
    // Clearing target before anything else makes a second call throw rather than touch the dialog
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_purchase_some_remain = null;
    target.dialog_purchase_some_auto_buy = null;
    target.dialog_purchase_some_total_price = null;
    target.dialog_purchase_some_original_price = null;
    target.dialog_purchase_some_buy = null;
    target.dialog_purchase_some_tite = null;
    target.purchaseAutoLayout = null;
    target.horizontalScrollView = null;
    target.radioGroup = null;
    target.dialog_discount_tv = null;
    target.dialog_purchase_some_original_price_layout = null;
    target.lines = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog, so these views
    // no longer keep it reachable.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
  }
}

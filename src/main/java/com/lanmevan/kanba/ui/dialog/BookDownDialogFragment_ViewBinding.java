/*
 * Provides a ButterKnife binding for BookDownDialogFragment. It assigns the background layout,
 * list container and list fields from rootView, and it sends taps on the dialog_book_down_manger
 * view to onBookDownDialog through a debouncing listener. unbind clears the fields and that
 * listener and refuses a second call.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class BookDownDialogFragment_ViewBinding implements Unbinder {
  private BookDownDialogFragment target;

  private View bookDownMangerView;

  @UiThread
  public BookDownDialogFragment_ViewBinding(
      final BookDownDialogFragment target, View rootView) {
    this.target = target;

    View view;
    target.bookDownBgLayout = Utils.findRequiredViewAsType(rootView, R.id.dialog_book_down_bg_layout, "field 'bookDownBgLayout'", LinearLayout.class);
    target.bookDownListLayout = Utils.findRequiredViewAsType(rootView, R.id.dialog_book_down_list_layout, "field 'bookDownListLayout'", RelativeLayout.class);
    target.bookDownList = Utils.findRequiredViewAsType(rootView, R.id.dialog_book_down_list, "field 'bookDownList'", ListView.class);
    // This view has no field of its own, so it is held in bookDownMangerView only to remove its
    // listener on unbind.
    view = Utils.findRequiredView(rootView, R.id.dialog_book_down_manger, "method 'onBookDownDialog'");
    bookDownMangerView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onBookDownDialog(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bookDownBgLayout = null;
    target.bookDownListLayout = null;
    target.bookDownList = null;

    // Clearing the listener drops its reference to the fragment, along with the cleared field
    // values.
    bookDownMangerView.setOnClickListener(null);
    bookDownMangerView = null;
  }
}

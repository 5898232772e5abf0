/*
 * Binds an AnswerPagerActivity's note text, recycler view and confirm button from a view tree,
 * then routes the button's clicks to onPagerClick. unbind undoes all of it. The one-argument
 * constructor searches the window's decor view. unbind may succeed only once; a second call
 * throws.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class AnswerPagerActivity_ViewBinding implements Unbinder {
  private AnswerPagerActivity target;

  /**
   * Kept so unbind can later detach the click listener.
   */
  private View view7f09015f;

  @UiThread
  public AnswerPagerActivity_ViewBinding(AnswerPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerPagerActivity_ViewBinding(final AnswerPagerActivity target, View source) {
    this.target = target;

    View view;
    target.notes = Utils.findRequiredViewAsType(source, R.id.answer_pager_note, "field 'notes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_pager_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same instance is cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn' and method 'onPagerClick'");
    target.answerConfirmBtn = Utils.castView(view, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn'", TextView.class);
    view7f09015f = view;
    // Debouncing drops rapid repeat taps before they reach onPagerClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPagerClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails the check above.
    this.target = null;

    target.notes = null;
    target.recyclerView = null;
    target.answerConfirmBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}

/*
 * Looks up the download screen's views by resource id under a root view, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's onCatalogDownClick. The
 * constructor does every lookup and all the wiring at once, so the layout must already be inside
 * the root. unbind reverses this by nulling those fields and detaching the listeners, and it can
 * succeed only once per binding.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class AudioDownActivity_ViewBinding implements Unbinder {
  private AudioDownActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the checkbox layout has no
   * activity field, so this is its only reference.
   */
  private View downTextView;

  private View anthologyView;

  private View checkBoxLayoutView;

  @UiThread
  public AudioDownActivity_ViewBinding(AudioDownActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDownActivity_ViewBinding(final AudioDownActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is absent from source or the view
    // is not of the given class, so layout changes fail here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_checkBox, "field 'checkBox'", CheckBox.class);
    // The description string only feeds the exception message; it names both the field and the
    // handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.audio_catalog_down_text, "field 'audio_catalog_down_text' and method 'onCatalogDownClick'");
    target.audio_catalog_down_text = Utils.castView(view, R.id.audio_catalog_down_text, "field 'audio_catalog_down_text'", TextView.class);
    downTextView = view;
    // All three click targets call the same handler, which has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCatalogDownClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_catalog_down_anthology, "field 'anthologyLayout' and method 'onCatalogDownClick'");
    target.anthologyLayout = Utils.castView(view, R.id.audio_catalog_down_anthology, "field 'anthologyLayout'", LinearLayout.class);
    anthologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCatalogDownClick(v);
      }
    });
    target.audio_catalog_down_yetsize = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_yetsize, "field 'audio_catalog_down_yetsize'", TextView.class);
    target.audio_catalog_down_allChoose = Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_allChoose, "field 'audio_catalog_down_allChoose'", TextView.class);
    target.audio_catalog_down_yetall_down = Utils.findRequiredView(source, R.id.audio_catalog_down_yetall_down, "field 'audio_catalog_down_yetall_down'");
    target.audio_catalog_down_noall_down = Utils.findRequiredView(source, R.id.audio_catalog_down_noall_down, "field 'audio_catalog_down_noall_down'");
    // Only a method is named because this view is wired for clicks but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.audio_catalog_down_checkBox_layout, "method 'onCatalogDownClick'");
    checkBoxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCatalogDownClick(v);
      }
    });
    // headText is a one-element list; required lookups never return null, so nothing is filtered
    // out.
    target.headText = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.audio_catalog_down_num, "field 'headText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDownActivity target = this.target;
    // target is cleared before anything else, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkBox = null;
    target.audio_catalog_down_text = null;
    target.anthologyLayout = null;
    target.audio_catalog_down_yetsize = null;
    target.audio_catalog_down_allChoose = null;
    target.audio_catalog_down_yetall_down = null;
    target.audio_catalog_down_noall_down = null;
    target.headText = null;

    // The anonymous listeners hold the activity, so detaching them drops the views' references to
    // it.
    downTextView.setOnClickListener(null);
    downTextView = null;
    anthologyView.setOnClickListener(null);
    anthologyView = null;
    checkBoxLayoutView.setOnClickListener(null);
    checkBoxLayoutView = null;
  }
}

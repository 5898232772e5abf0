/*
 * Connects AudioSpeedDialogFragment to its inflated layout. The constructor looks up the three
 * required views by id, assigns them to the fragment's fields and routes clicks on the close view
 * to speedClick through a debouncing listener. unbind undoes this once by clearing those fields
 * and the listener.
 */
package com.lanmevan.kanba.ui.audio.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmevan.kanba.R;

public class AudioSpeedDialogFragment_ViewBinding implements Unbinder {
  private AudioSpeedDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the close view.
   */
  private View view7f090262;

  @UiThread
  public AudioSpeedDialogFragment_ViewBinding(AudioSpeedDialogFragment target, View source) {
    this.target = target;

    View view;
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_layout, "field 'speedLayout'", LinearLayout.class);
    target.speedTitle = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_title, "field 'speedTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_audio_speed_rcy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_audio_speed_close, "method 'speedClick'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSpeedDialogFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedLayout = null;
    target.speedTitle = null;
    target.recyclerView = null;

    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}

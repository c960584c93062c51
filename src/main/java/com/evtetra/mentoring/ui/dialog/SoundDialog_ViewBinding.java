/*
 * Connects a SoundDialog to its inflated view. The constructor looks up each required view by id
 * and stores it in the dialog's fields. It routes clicks on the play, pause and close buttons to
 * soundPlay, soundPause and cancel. The three clickable views are also kept here so that unbind
 * can detach their listeners. unbind may run only once: afterwards the dialog's view fields are
 * null, and a second call throws.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SoundDialog_ViewBinding implements Unbinder {
  private SoundDialog target;

  private View buttonPlayView;

  private View buttonPauseView;

  private View imageButtonCloseView;

  @UiThread
  public SoundDialog_ViewBinding(final SoundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts the quoted description
    // in the message. A layout without buttonPlay therefore fails here rather than later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.buttonPlay, "field 'buttonPlay' and method 'soundPlay'");
    target.buttonPlay = Utils.castView(view, R.id.buttonPlay, "field 'buttonPlay'", ImageButton.class);
    buttonPlayView = view;
    // The debouncing listener ignores a repeat click that arrives before its pending reset runs,
    // so a fast double tap calls soundPlay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPause, "field 'buttonPause' and method 'soundPause'");
    target.buttonPause = Utils.castView(view, R.id.buttonPause, "field 'buttonPause'", ImageButton.class);
    buttonPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose, "field 'imageButtonClose' and method 'cancel'");
    target.imageButtonClose = Utils.castView(view, R.id.imageButtonClose, "field 'imageButtonClose'", ImageButton.class);
    imageButtonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // These four views get no click handlers, so unbind only has to clear their fields.
    target.seekBarSound = Utils.findRequiredViewAsType(source, R.id.seekBarSound, "field 'seekBarSound'", SeekBar.class);
    target.textViewSound = Utils.findRequiredViewAsType(source, R.id.textViewSound, "field 'textViewSound'", TextView.class);
    target.textViewCurrentPos = Utils.findRequiredViewAsType(source, R.id.textViewCurrentPos, "field 'textViewCurrentPos'", TextView.class);
    target.textViewStopPos = Utils.findRequiredViewAsType(source, R.id.textViewStopPos, "field 'textViewStopPos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second unbind then hits the
    // check and throws instead of touching views that are already cleared.
    SoundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPlay = null;
    target.buttonPause = null;
    target.imageButtonClose = null;
    target.seekBarSound = null;
    target.textViewSound = null;
    target.textViewCurrentPos = null;
    target.textViewStopPos = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // dialog.
    buttonPlayView.setOnClickListener(null);
    buttonPlayView = null;
    buttonPauseView.setOnClickListener(null);
    buttonPauseView = null;
    imageButtonCloseView.setOnClickListener(null);
    imageButtonCloseView = null;
  }
}

/*
 * Connects a SessionEndedDialog to the views of its layout. The constructor finds the progress bar
 * and the yes and cancel views in the source view, failing if a required id is missing. It
 * attaches debouncing click listeners that call establishNewSession and cancel. unbind reverses
 * this and may run only once.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SessionEndedDialog_ViewBinding implements Unbinder {
  private SessionEndedDialog target;

  /**
   * Kept only so unbind can detach the yes view's listener; the next field does the same for
   * cancel.
   */
  private View view2131493578;
  private View view2131493523;

  @UiThread
  public SessionEndedDialog_ViewBinding(final SessionEndedDialog target, View source) {
    this.target = target;

    View view;
    // The view found by id is cast to ProgressBar; a missing id or a different type throws here,
    // not later in the dialog.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'establishNewSession'");
    view2131493578 = view;
    // Debouncing keeps a double tap from starting two pre-chat requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.establishNewSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    SessionEndedDialog target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view2131493578.setOnClickListener(null);
    view2131493578 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

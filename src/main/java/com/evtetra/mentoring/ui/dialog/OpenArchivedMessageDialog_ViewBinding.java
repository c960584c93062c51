/*
 * Binds an OpenArchivedMessageDialog's progress bar and routes taps on its open and cancel views
 * to openArchived and cancel. It keeps those two views so unbind can detach their listeners.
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

public class OpenArchivedMessageDialog_ViewBinding implements Unbinder {
  private OpenArchivedMessageDialog target;

  private View view2131493551;

  private View view2131493523;

  @UiThread
  public OpenArchivedMessageDialog_ViewBinding(OpenArchivedMessageDialog target, View source) {
    this.target = target;

    View view;
    // Fails right away if the layout has no progressBar of type ProgressBar, rather than leaving
    // the field null.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'openArchived'");
    view2131493551 = view;
    // The debouncing listener drops extra clicks until the first one is handled, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openArchived();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenArchivedMessageDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view2131493551.setOnClickListener(null);
    view2131493551 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

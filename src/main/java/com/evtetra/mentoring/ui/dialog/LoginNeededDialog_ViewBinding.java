/*
 * Connects the three text buttons of a LoginNeededDialog to its openSignup, openLogin and cancel
 * methods, and keeps each view so unbind can detach its listener. Construction and unbinding are
 * meant for the UI thread.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class LoginNeededDialog_ViewBinding implements Unbinder {
  private LoginNeededDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131493563;

  private View view2131493544;

  private View view2131493523;

  @UiThread
  public LoginNeededDialog_ViewBinding(LoginNeededDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'openSignup'");
    view2131493563 = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so one tap starts at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'openLogin'");
    view2131493544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogin();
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
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the anonymous classes from holding on to the dialog after
    // unbind.
    view2131493563.setOnClickListener(null);
    view2131493563 = null;
    view2131493544.setOnClickListener(null);
    view2131493544 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

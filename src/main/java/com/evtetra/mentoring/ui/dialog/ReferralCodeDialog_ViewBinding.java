/*
 * Binds a ReferralCodeDialog's code text view and progress bar, and routes taps on submit and
 * cancel to its methods; unbind undoes each step. The constructor throws if an id is missing or
 * has the wrong type, naming the field or method in the message.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Wires the code field, the progress bar and the submit and cancel handlers. Every id is required
 * in dialog_referral_code.
 */
public class ReferralCodeDialog_ViewBinding implements Unbinder {
  private ReferralCodeDialog target;

  /**
   * The submit view, kept only so unbind can remove its listener.
   */
  private View view2131493568;
  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131493523;

  @UiThread
  public ReferralCodeDialog_ViewBinding(final ReferralCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view2131493568 = view;
    // Debounced, so a double tap sends the code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    // Debounced as well, so rapid taps call cancel once.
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
    ReferralCodeDialog target = this.target;
    // Calling unbind twice throws; clearing target first stops this binding from holding the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReferralCode = null;
    target.progressBar = null;

    // The listeners come off so the views no longer reach the dialog through the anonymous
    // classes.
    view2131493568.setOnClickListener(null);
    view2131493568 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

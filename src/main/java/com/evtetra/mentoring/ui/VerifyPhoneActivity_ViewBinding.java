/*
 * Looks up VerifyPhoneActivity's code field and three clickable views in the given tree, stores
 * the field on the activity and wires each view to its matching method through a debounced
 * listener. The views are also kept here because unbind must remove each listener. Unbind first
 * nulls target, so a repeat call throws.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds VerifyPhoneActivity's code field and its verify, resend and logout handlers.
 */
public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View btVerifyView;

  private View tvResendCodeView;

  private View tvLogoutView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Each required lookup throws if the id is missing, so all three views must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_verify, "method 'verify'");
    btVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "method 'resendCode'");
    tvResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;

    // Clearing the listeners releases the activity they capture.
    btVerifyView.setOnClickListener(null);
    btVerifyView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}

/*
 * Connects InsertEmailPhoneNumberDialog to its layout. The constructor fills the email,
 * country-code and phone fields and wires the country-code row, submit and cancel to their
 * methods. unbind clears those fields and listeners.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class InsertEmailPhoneNumberDialog_ViewBinding implements Unbinder {
  private InsertEmailPhoneNumberDialog target;

  private View view2131493069;
  private View view2131493568;
  private View view2131493523;

  @UiThread
  public InsertEmailPhoneNumberDialog_ViewBinding(InsertEmailPhoneNumberDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The country_code view is only a click target; the code text itself is held in the separate
    // tv_country_code field.
    view = Utils.findRequiredView(source, R.id.country_code, "method 'chooseCountryCode'");
    view2131493069 = view;
    // DebouncingOnClickListener guards against rapid repeated taps on the three click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountryCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'send'");
    view2131493568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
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
    InsertEmailPhoneNumberDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tvCountryCode = null;
    target.etPhone = null;

    // Detaching the listeners stops the views from calling into the dialog after unbind.
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131493568.setOnClickListener(null);
    view2131493568 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

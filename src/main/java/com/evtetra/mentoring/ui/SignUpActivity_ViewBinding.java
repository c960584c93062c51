/*
 * Fills SignUpActivity's view fields from the given view tree and attaches debounced click
 * listeners for the country code, referral code and sign-up views, and unbind reverses all of it.
 * The country code and referral code views serve as both a field and a click target. Each is
 * looked up once, cast to TextView for the field and also kept here, so unbind can remove its
 * listener. A missing or wrongly typed view makes the constructor throw, naming the field or
 * method in its message.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds SignUpActivity's fields and its country code, referral code and sign-up handlers.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View tvCountryCodeView;

  private View tvReferralCodeView;

  private View btSignUpView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // layoutEmail is kept as a plain View, so no cast is checked.
    target.layoutEmail = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail'");
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.et_password_confirmation, "field 'etPasswordConfirmation'", EditText.class);
    // The description names both uses, so the error for a missing view mentions the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'chooseCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    // All DebouncingOnClickListener instances share one enabled flag, so after any of these clicks
    // every other click is ignored until the re-enable posted to the view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountryCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_referral_code, "field 'tvReferralCode' and method 'enterReferralCode'");
    target.tvReferralCode = Utils.castView(view, R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
    tvReferralCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterReferralCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign_up, "method 'signUp'");
    btSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.etName = null;
    target.layoutEmail = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etPasswordConfirmation = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.tvReferralCode = null;

    // Removing the listeners drops their captured reference to the activity.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvReferralCodeView.setOnClickListener(null);
    tvReferralCodeView = null;
    btSignUpView.setOnClickListener(null);
    btSignUpView = null;
  }
}

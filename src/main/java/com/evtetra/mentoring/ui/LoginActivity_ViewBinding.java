/*
 * Connects LoginActivity's annotated fields and handlers to real views. The constructor looks up
 * each required view by id, casts it into the matching activity field, and installs click
 * listeners that call the activity's handler methods, plus a long-click listener that calls
 * switchMode. Every view given a listener is also kept in a private field so unbind can detach it
 * later. unbind clears the activity fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.evtetra.mentoring.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private LoginActivity target;

  /**
   * Views that carry listeners, kept so unbind can remove them; tvCountryCode and tvForgotPassword
   * are also bound fields on the activity.
   */
  private View viewTvCountryCode;
  private View viewTvForgotPassword;
  private View viewBtLogin;
  private View viewBtnSignUp;
  private View viewTvContinue;
  private View viewFbBtLoginAlias;
  private View viewAppsName;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the window's decor view lets any view in the activity's hierarchy be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.ti_login_email, "field 'layoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.et_login_email, "field 'editTextEmail'", EditText.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.ti_login_password, "field 'layoutPassword'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'editTextPassword'", EditText.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given its listener; the local variable is reused for each such view.
    View view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'chooseCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewTvCountryCode = view;
    // The debouncing listener drops clicks that arrive before the previous one is processed, so a
    // double tap does not start two screens or two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountryCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'openForgotPasswordPage'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openForgotPasswordPage();
      }
    });
    target.stagingStatus = Utils.findRequiredViewAsType(source, R.id.staging_status, "field 'stagingStatus'", TextView.class);
    target.layoutFbLogin = Utils.findRequiredViewAsType(source, R.id.layout_fb_login, "field 'layoutFbLogin'", FrameLayout.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_bt_login, "field 'fbLoginButton'", LoginButton.class);
    // Button-only views are not stored on the activity; only the private reference is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'openSignUpPage'");
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSignUpPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'openFindConsultant'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFindConsultant();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_bt_login_alias, "method 'fbLogin'");
    viewFbBtLoginAlias = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.apps_name, "method 'switchMode'");
    viewAppsName = view;
    // Long clicks are not debounced, and the handler's return value passes straight through, so
    // switchMode decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.switchMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmail = null;
    target.editTextEmail = null;
    target.layoutPassword = null;
    target.editTextPassword = null;
    target.layoutPhone = null;
    target.tvCountryCode = null;
    target.etPhone = null;
    target.tvForgotPassword = null;
    target.stagingStatus = null;
    target.layoutFbLogin = null;
    target.fbLoginButton = null;

    // Listeners are removed through the private references, since the activity fields were already
    // set to null above.
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewFbBtLoginAlias.setOnClickListener(null);
    viewFbBtLoginAlias = null;
    viewAppsName.setOnLongClickListener(null);
    viewAppsName = null;
  }
}

/*
 * Assigns SettingEmailAct's four view fields from a root view, and clears them again on unbind.
 */
package com.bi.cozer.upn.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class SettingEmailAct_ViewBinding implements Unbinder {
  private SettingEmailAct target;

  @UiThread
  public SettingEmailAct_ViewBinding(SettingEmailAct target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingEmailAct_ViewBinding(SettingEmailAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or of another
    // type, such as an etEmail that is not an AutoCompleteTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AutoCompleteTextView.class);
    target.btnChangeEmail = Utils.findRequiredViewAsType(source, R.id.btnChangeEmail, "field 'btnChangeEmail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding unbinds only once: the target is detached first, and a repeated call throws
    // IllegalStateException.
    SettingEmailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.etEmail = null;
    target.btnChangeEmail = null;
  }
}

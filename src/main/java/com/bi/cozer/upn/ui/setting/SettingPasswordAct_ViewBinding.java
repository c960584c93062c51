/*
 * Connects the six view fields of SettingPasswordAct to views in its layout and clears them again.
 * The constructor looks up each view by id and assigns it to the matching field. unbind sets every
 * field to null and drops the target, so the binding can be cleared only once.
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

public class SettingPasswordAct_ViewBinding implements Unbinder {
  private SettingPasswordAct target;

  @UiThread
  public SettingPasswordAct_ViewBinding(SettingPasswordAct target) {
    // The one-argument form searches the activity window's decor view, so it finds views only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordAct_ViewBinding(SettingPasswordAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPasswordNow = Utils.findRequiredViewAsType(source, R.id.etPasswordNow, "field 'etPasswordNow'", AutoCompleteTextView.class);
    target.etPasswordNew = Utils.findRequiredViewAsType(source, R.id.etPasswordNew, "field 'etPasswordNew'", AutoCompleteTextView.class);
    target.etPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirmation, "field 'etPasswordConfirmation'", AutoCompleteTextView.class);
    target.btnChangePassword = Utils.findRequiredViewAsType(source, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordAct target = this.target;
    // target is cleared before the fields are, so a second unbind fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.etPasswordNow = null;
    target.etPasswordNew = null;
    target.etPasswordConfirmation = null;
    target.btnChangePassword = null;
  }
}

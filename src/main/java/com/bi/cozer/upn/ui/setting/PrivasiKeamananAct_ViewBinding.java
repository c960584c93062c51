/*
 * Assigns PrivasiKeamananAct's three view fields from a root view, and clears them on unbind.
 */
package com.bi.cozer.upn.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class PrivasiKeamananAct_ViewBinding implements Unbinder {
  private PrivasiKeamananAct target;

  @UiThread
  public PrivasiKeamananAct_ViewBinding(PrivasiKeamananAct target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivasiKeamananAct_ViewBinding(PrivasiKeamananAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrivasiKeamanan = Utils.findRequiredViewAsType(source, R.id.tvPrivasiKeamanan, "field 'tvPrivasiKeamanan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once: the target is detached before its fields are nulled, and a second call
    // throws IllegalStateException.
    PrivasiKeamananAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tvPrivasiKeamanan = null;
  }
}

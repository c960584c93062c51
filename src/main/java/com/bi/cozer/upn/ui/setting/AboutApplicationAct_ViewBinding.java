/*
 * Assigns AboutApplicationAct's four view fields from a root view, and clears them again on
 * unbind.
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

public class AboutApplicationAct_ViewBinding implements Unbinder {
  private AboutApplicationAct target;

  @UiThread
  public AboutApplicationAct_ViewBinding(AboutApplicationAct target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutApplicationAct_ViewBinding(AboutApplicationAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or of another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A binding can be unbound only once: the target is detached first, and a second call throws
    // IllegalStateException.
    AboutApplicationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tvVersion = null;
    target.tvDeveloper = null;
  }
}

/*
 * Connects the three view fields of SyaratKetentuanAct to views in its layout and clears them in
 * unbind. Each lookup throws if its id is missing or the view has the wrong type.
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

public class SyaratKetentuanAct_ViewBinding implements Unbinder {
  private SyaratKetentuanAct target;

  @UiThread
  public SyaratKetentuanAct_ViewBinding(SyaratKetentuanAct target) {
    // Views are looked up under the window's decor view, so this needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyaratKetentuanAct_ViewBinding(SyaratKetentuanAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSyaratketentuan = Utils.findRequiredViewAsType(source, R.id.tvSyaratketentuan, "field 'tvSyaratketentuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyaratKetentuanAct target = this.target;
    // A second unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tvSyaratketentuan = null;
  }
}

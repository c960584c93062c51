/*
 * Binds CategoryUcapanAct's toolbar and recycler view by id. The one-argument constructor searches
 * the activity window; the two-argument one searches any given root. Unbind nulls both fields,
 * drops the activity reference and throws if called twice.
 */
package com.bi.cozer.upn.ui.ucapan.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class CategoryUcapanAct_ViewBinding implements Unbinder {
  private CategoryUcapanAct target;

  @UiThread
  public CategoryUcapanAct_ViewBinding(CategoryUcapanAct target) {
    // The decor view is the root of the whole window, so views added by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryUcapanAct_ViewBinding(CategoryUcapanAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvUcapan = Utils.findRequiredViewAsType(source, R.id.rvUcapan, "field 'rvUcapan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryUcapanAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvUcapan = null;
  }
}

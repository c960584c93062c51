/*
 * Binds the four views AngkatanAct uses from its layout into its fields and clears them again on
 * unbind. The one-argument constructor looks them up under the window's decor view; each lookup
 * throws if the id is absent or the view has another type, so the layout must contain all four.
 */
package com.bi.cozer.upn.ui.direktori.anggota.angkatan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AngkatanAct_ViewBinding implements Unbinder {
  private AngkatanAct target;

  @UiThread
  public AngkatanAct_ViewBinding(AngkatanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AngkatanAct_ViewBinding(AngkatanAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AngkatanAct target = this.target;
    // Because target is cleared on the first call, a second unbind throws; nulling the fields
    // afterwards drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContent = null;
    target.swipeRefresh = null;
    target.tvSort = null;
  }
}

/*
 * Binds the toolbar, search button, list and refresh layout of UserAngkatanAct into its fields and
 * clears them on unbind. Given only the activity, the views are looked up under its window's decor
 * view; a missing id or a view of another type makes the lookup throw, so the activity's layout
 * must hold all four.
 */
package com.bi.cozer.upn.ui.direktori.anggota.userangkatan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class UserAngkatanAct_ViewBinding implements Unbinder {
  private UserAngkatanAct target;

  @UiThread
  public UserAngkatanAct_ViewBinding(UserAngkatanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAngkatanAct_ViewBinding(UserAngkatanAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAngkatanAct target = this.target;
    // Clearing target first makes a repeated unbind throw; the fields are then nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSearch = null;
    target.rvContent = null;
    target.swipeRefresh = null;
  }
}

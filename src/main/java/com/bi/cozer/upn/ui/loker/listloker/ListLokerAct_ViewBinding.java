/*
 * Generated Butterknife binder that fills the toolbar, list and refresh-layout fields of a
 * ListLokerAct from its layout and nulls them on unbind.
 */
package com.bi.cozer.upn.ui.loker.listloker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class ListLokerAct_ViewBinding implements Unbinder {
  private ListLokerAct target;

  @UiThread
  public ListLokerAct_ViewBinding(ListLokerAct target) {
    // Without an explicit root, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListLokerAct_ViewBinding(ListLokerAct target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListLokerAct target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvContent = null;
    target.swipeRefresh = null;
  }
}

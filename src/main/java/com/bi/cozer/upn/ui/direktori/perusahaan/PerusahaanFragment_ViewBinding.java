/*
 * Assigns the fragment's swipeRefresh and rvContent from the inflated view by id and nulls them in
 * unbind, so those fields hold views only between the two calls.
 */
package com.bi.cozer.upn.ui.direktori.perusahaan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class PerusahaanFragment_ViewBinding implements Unbinder {
  private PerusahaanFragment target;

  @UiThread
  public PerusahaanFragment_ViewBinding(PerusahaanFragment target, View source) {
    this.target = target;

    // Fails at once if either id is missing or its view has another type, naming the field in the
    // message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerusahaanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind hits the check above and throws.
    this.target = null;

    target.swipeRefresh = null;
    target.rvContent = null;
  }
}

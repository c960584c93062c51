/*
 * Binds SearchAnggotaFragment's swipeRefresh, tvContent, rvContent and linNoSearches from the view
 * passed in, and nulls them on unbind. Each lookup requires the view to exist and to have the
 * stated type.
 */
package com.bi.cozer.upn.ui.direktori.search.anggota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class SearchAnggotaFragment_ViewBinding implements Unbinder {
  private SearchAnggotaFragment target;

  @UiThread
  public SearchAnggotaFragment_ViewBinding(SearchAnggotaFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.linNoSearches = Utils.findRequiredViewAsType(source, R.id.linNoSearches, "field 'linNoSearches'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAnggotaFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment no longer holds references to its views.
    target.swipeRefresh = null;
    target.tvContent = null;
    target.rvContent = null;
    target.linNoSearches = null;
  }
}

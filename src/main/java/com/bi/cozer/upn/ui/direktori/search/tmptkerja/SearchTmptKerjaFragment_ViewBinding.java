/*
 * Assigns SearchTmptKerjaFragment's four view fields from the inflated root and nulls them on
 * unbind. Each lookup fails if the id is missing or the view has the wrong type. unbind clears its
 * stored target first, so calling it a second time throws IllegalStateException.
 */
package com.bi.cozer.upn.ui.direktori.search.tmptkerja;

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

public class SearchTmptKerjaFragment_ViewBinding implements Unbinder {
  private SearchTmptKerjaFragment target;

  @UiThread
  public SearchTmptKerjaFragment_ViewBinding(SearchTmptKerjaFragment target, View source) {
    this.target = target;

    // The text names the field in the error message when the lookup fails.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.linNoSearches = Utils.findRequiredViewAsType(source, R.id.linNoSearches, "field 'linNoSearches'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTmptKerjaFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.tvContent = null;
    target.rvContent = null;
    target.linNoSearches = null;
  }
}

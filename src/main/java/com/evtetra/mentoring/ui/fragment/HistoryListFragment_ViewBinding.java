/*
 * Looks up HistoryListFragment's list, swipe layout and empty-state panel by id and stores them in
 * its fields, then clears them again on unbind. No click listeners are set, so the fields are all
 * that unbind releases.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class HistoryListFragment_ViewBinding implements Unbinder {
  private HistoryListFragment target;

  @UiThread
  public HistoryListFragment_ViewBinding(HistoryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_consultation, "field 'noResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryListFragment target = this.target;
    // A second unbind throws because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
  }
}

/*
 * Looks up the three views of ConsultationPendingFragment's layout by id and stores them in its
 * fields, then clears them again on unbind. The fragment creates this binding through
 * ButterKnife.bind in onViewReady and releases it in onDestroyView.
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

public class ConsultationPendingFragment_ViewBinding implements Unbinder {
  private ConsultationPendingFragment target;

  @UiThread
  public ConsultationPendingFragment_ViewBinding(ConsultationPendingFragment target, View source) {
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
    ConsultationPendingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
  }
}

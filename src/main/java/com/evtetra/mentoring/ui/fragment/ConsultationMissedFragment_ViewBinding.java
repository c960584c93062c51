/*
 * Binds the missed-call fragment's list, swipe layout and empty-state view by id, with no
 * listeners. Unbind clears the three fields and throws if called a second time, because the first
 * call nulls target.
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

public class ConsultationMissedFragment_ViewBinding implements Unbinder {
  private ConsultationMissedFragment target;

  @UiThread
  public ConsultationMissedFragment_ViewBinding(ConsultationMissedFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_consultation, "field 'noResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationMissedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
  }
}

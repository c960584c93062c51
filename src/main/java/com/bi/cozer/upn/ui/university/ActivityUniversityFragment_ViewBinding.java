/*
 * Binds ActivityUniversityFragment's recycler view by id from the given root view and clears it on
 * unbind; unbind may run only once, and a second call throws IllegalStateException.
 */
package com.bi.cozer.upn.ui.university;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class ActivityUniversityFragment_ViewBinding implements Unbinder {
  private ActivityUniversityFragment target;

  @UiThread
  public ActivityUniversityFragment_ViewBinding(ActivityUniversityFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.rvTimelineUniversity = Utils.findRequiredViewAsType(source, R.id.rvTimelineUniversity, "field 'rvTimelineUniversity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUniversityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimelineUniversity = null;
  }
}

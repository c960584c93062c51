/*
 * Connects the city-picker activity to its layout by finding its search field, location label,
 * swipe layout, list and progress bar under a root view and assigning them to the activity's
 * fields. It also routes clicks on the search icon and the done button to the activity's search
 * and done methods; unbind clears the fields and those two listeners once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View view1204;

  private View view1203;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // This view is only a click source; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.icon_search, "method 'search'");
    // Kept so unbind can later remove this listener.
    view1204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_done, "method 'done'");
    view1203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // Target is nulled first, so a repeated unbind throws rather than acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.locationText = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;

    // Removing the listeners drops their captured reference to the activity.
    view1204.setOnClickListener(null);
    view1204 = null;
    view1203.setOnClickListener(null);
    view1203 = null;
  }
}

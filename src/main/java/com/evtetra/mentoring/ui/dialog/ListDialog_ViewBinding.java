/*
 * Wires a ListDialog's title and list fields to views found under a given root view, and clears
 * them again on unbind.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  @UiThread
  public ListDialog_ViewBinding(ListDialog target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or if that view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialog target = this.target;
    // A second unbind throws instead of passing quietly, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
  }
}

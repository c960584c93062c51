/*
 * Connects a LocationViewHolder to its row layout. The constructor finds the R.id.item view,
 * stores it as a RadioButton on the holder and sends its clicks to onCheckedChanged. unbind undoes
 * both, and succeeds only once.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class LocationViewHolder_ViewBinding implements Unbinder {
  private LocationViewHolder target;

  /**
   * Separate reference to the clicked view, so unbind can detach its listener after target.item is
   * nulled.
   */
  private View itemView;

  @UiThread
  public LocationViewHolder_ViewBinding(final LocationViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no R.id.item, so a mismatched layout fails when the binding is
    // built.
    view = Utils.findRequiredView(source, R.id.item, "field 'item' and method 'onCheckedChanged'");
    target.item = Utils.castView(view, R.id.item, "field 'item'", RadioButton.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}

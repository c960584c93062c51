/*
 * Connects a SpecialtyViewHolder to its row layout. The constructor finds the required R.id.item
 * view, casts it to CheckBox for the holder's item field and routes its clicks to
 * onCheckedChanged. unbind clears both and succeeds only once.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SpecialtyViewHolder_ViewBinding implements Unbinder {
  private SpecialtyViewHolder target;

  /**
   * Holds the checkbox, not the row's itemView, so unbind can detach its listener.
   */
  private View itemView;

  @UiThread
  public SpecialtyViewHolder_ViewBinding(final SpecialtyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item, "field 'item' and method 'onCheckedChanged'");
    target.item = Utils.castView(view, R.id.item, "field 'item'", CheckBox.class);
    itemView = view;
    // Ignores a click that arrives before the reset posted by the previous click has run.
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
    SpecialtyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}

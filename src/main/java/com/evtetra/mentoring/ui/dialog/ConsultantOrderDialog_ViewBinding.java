/*
 * Connects ConsultantOrderDialog to its layout. The constructor fills the progress bar, the three
 * radio buttons and the radio group fields, and wires the cancel and done texts to their methods.
 * unbind clears those fields and listeners.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ConsultantOrderDialog_ViewBinding implements Unbinder {
  private ConsultantOrderDialog target;

  private View view2131493523;
  private View view2131493532;

  @UiThread
  public ConsultantOrderDialog_ViewBinding(ConsultantOrderDialog target, View source) {
    this.target = target;

    View view;
    // Each field lookup fails at bind time if the id is missing or the view type differs, so the
    // layout must keep all five views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.nearest = Utils.findRequiredViewAsType(source, R.id.nearest, "field 'nearest'", RadioButton.class);
    target.lowest = Utils.findRequiredViewAsType(source, R.id.lowest, "field 'lowest'", RadioButton.class);
    target.highest = Utils.findRequiredViewAsType(source, R.id.highest, "field 'highest'", RadioButton.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", RadioGroup.class);
    // The two click targets are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    // DebouncingOnClickListener guards against rapid repeated taps on cancel and done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'done'");
    view2131493532 = view;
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
    ConsultantOrderDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.nearest = null;
    target.lowest = null;
    target.highest = null;
    target.order = null;

    // Detaching the listeners stops the views from calling into the dialog after unbind.
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
    view2131493532.setOnClickListener(null);
    view2131493532 = null;
  }
}

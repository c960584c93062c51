/*
 * Connects a ReportTransactionDialog to the views of its layout. The constructor finds the message
 * field and the submit and cancel views inside the given source view, failing if a required id is
 * missing. It attaches debouncing click listeners that call sendReport and cancel. unbind undoes
 * all of this once, clearing the field, both listeners and the target.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ReportTransactionDialog_ViewBinding implements Unbinder {
  private ReportTransactionDialog target;

  /**
   * Kept only so unbind can detach the submit view's click listener; the next field does the same
   * for cancel.
   */
  private View view2131493568;
  private View view2131493523;

  @UiThread
  public ReportTransactionDialog_ViewBinding(final ReportTransactionDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'sendReport'");
    view2131493568 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not send two
    // report requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    ReportTransactionDialog target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    view2131493568.setOnClickListener(null);
    view2131493568 = null;
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
  }
}

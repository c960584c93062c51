/*
 * Connects CallSummaryDialog to its inflated layout. The constructor looks up each annotated view
 * by id, stores it in the dialog's fields and attaches click handlers for OK, top-up and later.
 * unbind reverses all of it. The three view fields keep the clicked views so that their listeners
 * can be removed on unbind.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class CallSummaryDialog_ViewBinding implements Unbinder {
  private CallSummaryDialog target;

  private View view2131492997;
  private View view2131493575;
  private View view2131493542;

  @UiThread
  public CallSummaryDialog_ViewBinding(CallSummaryDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks that id or the view has a different type,
    // so the layout and the fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.call_duration, "field 'callDuration'", TextView.class);
    target.totalExpense = Utils.findRequiredViewAsType(source, R.id.total_expense, "field 'totalExpense'", TextView.class);
    target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
    target.topUpPanel = Utils.findRequiredViewAsType(source, R.id.top_up_panel, "field 'topUpPanel'", RelativeLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // button_ok is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'ok'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", TextView.class);
    view2131492997 = view;
    // DebouncingOnClickListener guards against rapid repeated taps on the same or other bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topup, "method 'openTopUp'");
    view2131493575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'cancel'");
    view2131493542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSummaryDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references; any handler that touches them
    // afterwards sees null.
    target.title = null;
    target.message = null;
    target.headerImage = null;
    target.callDuration = null;
    target.totalExpense = null;
    target.currentBalance = null;
    target.topUpPanel = null;
    target.divider = null;
    target.buttonOk = null;

    // The listeners are removed so that the views no longer hold references to the dialog.
    view2131492997.setOnClickListener(null);
    view2131492997 = null;
    view2131493575.setOnClickListener(null);
    view2131493575 = null;
    view2131493542.setOnClickListener(null);
    view2131493542 = null;
  }
}

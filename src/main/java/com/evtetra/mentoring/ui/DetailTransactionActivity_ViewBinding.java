/*
 * Connects DetailTransactionActivity's annotated field and click handler to real views. The
 * constructor looks up form_layout and assigns it to target.formLayout, then wires bt_report to
 * reportTransaction. unbind reverses both steps and can run only once, because it clears target
 * and throws IllegalStateException on a second call.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.FormLayout;

public class DetailTransactionActivity_ViewBinding implements Unbinder {
  private DetailTransactionActivity target;

  private View view2131492952;

  @UiThread
  public DetailTransactionActivity_ViewBinding(DetailTransactionActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view, which
    // covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTransactionActivity_ViewBinding(final DetailTransactionActivity target, View source) {
    this.target = target;

    View view;
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", FormLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_report, "method 'reportTransaction'");
    view2131492952 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one double tap does not open the
    // report dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportTransaction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formLayout = null;

    // Detaching the listener drops the button's reference to the anonymous class that captured the
    // activity.
    view2131492952.setOnClickListener(null);
    view2131492952 = null;
  }
}

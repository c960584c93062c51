/*
 * Routes clicks on the top-up and later views of a TopUpNeededDialog to openTopUp and cancel. No
 * view fields are set on the dialog, so unbind only clears its own target and detaches the two
 * listeners.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class TopUpNeededDialog_ViewBinding implements Unbinder {
  private TopUpNeededDialog target;

  private View topUpView;

  private View laterView;

  @UiThread
  public TopUpNeededDialog_ViewBinding(final TopUpNeededDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_topup is missing from the layout, naming openTopUp in the message.
    view = Utils.findRequiredView(source, R.id.tv_topup, "method 'openTopUp'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'cancel'");
    laterView = view;
    // The later view uses the same pattern: a debounced listener, with the view kept so that
    // unbind can detach it.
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
    // Because target is nulled here, any later unbind fails this check instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    topUpView.setOnClickListener(null);
    topUpView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}

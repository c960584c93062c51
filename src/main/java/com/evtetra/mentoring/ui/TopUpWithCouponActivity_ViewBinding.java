/*
 * Binds TopUpWithCouponActivity for ButterKnife: the constructor fills the coupon, password and
 * description fields from the root view, routes clicks on next to openSuccessPage and routes
 * clicks on the back icon to onBackClicked. unbind clears the three fields, detaches both
 * listeners and drops the target, after which the activity's view fields are null.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class TopUpWithCouponActivity_ViewBinding implements Unbinder {
  private TopUpWithCouponActivity target;

  /**
   * These two fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131493331;

  private View view2131493218;

  @UiThread
  public TopUpWithCouponActivity_ViewBinding(TopUpWithCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpWithCouponActivity_ViewBinding(final TopUpWithCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source, so the layout must hold all three
    // views and both buttons.
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.descCoupon = Utils.findRequiredViewAsType(source, R.id.desc_coupon, "field 'descCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'openSuccessPage'");
    view2131493331 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled,
    // which keeps a double tap on next from starting two redeem requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSuccessPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view2131493218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpWithCouponActivity target = this.target;
    // unbind works only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCoupon = null;
    target.etPassword = null;
    target.descCoupon = null;

    view2131493331.setOnClickListener(null);
    view2131493331 = null;
    view2131493218.setOnClickListener(null);
    view2131493218 = null;
  }
}

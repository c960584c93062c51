/*
 * Connects TopUpActivity's description text and its two buttons for ButterKnife: use-coupon clicks
 * call useCoupon and buy-coupon clicks call buyCoupon, each through a DebouncingOnClickListener.
 * unbind reverses this, clearing the field and detaching both listeners.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  /**
   * Kept, like the other button field, only so unbind can detach that button's listener.
   */
  private View view2131492956;

  private View view2131492948;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.descTopUp = Utils.findRequiredViewAsType(source, R.id.desc_top_up, "field 'descTopUp'", TextView.class);
    // findRequiredView throws if the id is absent under source, so the layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, R.id.bt_use_coupon, "method 'useCoupon'");
    view2131492956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_coupon, "method 'buyCoupon'");
    view2131492948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws, because the first call nulls target before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTopUp = null;

    view2131492956.setOnClickListener(null);
    view2131492956 = null;
    view2131492948.setOnClickListener(null);
    view2131492948 = null;
  }
}

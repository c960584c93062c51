/*
 * Connects a TransactionFragment to its inflated layout. The constructor looks up each view by id
 * in the source view and stores it in the fragment's fields. It also attaches click listeners that
 * call the fragment's useCoupon and buyCoupon. unbind undoes both steps, so it must come after
 * construction, and a second call throws.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * The two clickable views are kept only here, since the fragment has no fields for them, so that
   * unbind can take their listeners off again.
   */
  private View useCouponView;
  private View buyCouponView;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, naming the field, if the id is missing from the layout
    // or the view is of another type. A layout change therefore fails here rather than later on a
    // null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BenihRecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_transaction, "field 'noResult'", LinearLayout.class);
    target.summary = Utils.findRequiredView(source, R.id.summary_container, "field 'summary'");
    target.totalSpent = Utils.findRequiredViewAsType(source, R.id.total_spent, "field 'totalSpent'", TextView.class);
    target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
    target.lastTopUp = Utils.findRequiredViewAsType(source, R.id.last_top_up, "field 'lastTopUp'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The description string is used only in the error message. The clicked view itself is never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.et_voucher, "method 'useCoupon'");
    useCouponView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call
    // useCoupon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_topup, "method 'buyCoupon'");
    buyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    // Clearing target before anything else marks the binding as spent, so a second unbind call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noResult = null;
    target.summary = null;
    target.totalSpent = null;
    target.currentBalance = null;
    target.lastTopUp = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment. Without this,
    // views that outlive the fragment could keep it reachable.
    useCouponView.setOnClickListener(null);
    useCouponView = null;
    buyCouponView.setOnClickListener(null);
    buyCouponView = null;
  }
}

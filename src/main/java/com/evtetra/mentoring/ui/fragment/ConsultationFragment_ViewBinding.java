/*
 * Binds the ConsultationFragment's balance label, pager, tabs and staging banner, and routes a
 * click on the top-up button and a long press on the title to the fragment. Unbind clears the
 * fields and both listeners and may be called only once.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ConsultationFragment_ViewBinding implements Unbinder {
  private ConsultationFragment target;

  private View btnTopUpView;

  private View tvTitleView;

  @UiThread
  public ConsultationFragment_ViewBinding(final ConsultationFragment target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.stagingMode = Utils.findRequiredView(source, R.id.staging_status, "field 'stagingMode'");
    // The button and title have no fields of their own; their views are kept here only so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'goToTopUpBalance'");
    btnTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTopUpBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'switchMode'");
    tvTitleView = view;
    // The long press uses a plain listener, not a debounced one, and passes switchMode's return
    // value through as the consumed flag.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.switchMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.stagingMode = null;

    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    tvTitleView.setOnLongClickListener(null);
    tvTitleView = null;
  }
}

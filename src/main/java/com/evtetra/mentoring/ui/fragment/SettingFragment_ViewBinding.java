/*
 * Connects SettingFragment to its layout. The constructor finds two fields by id and attaches a
 * DebouncingOnClickListener to seven clickable views, each forwarding to one fragment method.
 * unbind nulls the fields, detaches every listener and drops the stored views. The numerically
 * named fields hold each clickable view only so unbind can reach it again.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * One field per clickable view, kept so unbind can remove that view's listener. The token-rate
   * icon is both a bound field and a click target.
   */
  private View view2131493249;
  private View view2131493317;
  private View view2131493318;
  private View view2131493314;
  private View view2131493311;
  private View view2131493315;
  private View view2131493316;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: castView checks the type for the field, and the same view gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_token_rate_info, "field 'ivTokenRateInfo' and method 'openTokenRateDialog'");
    target.ivTokenRateInfo = Utils.castView(view, R.id.iv_token_rate_info, "field 'ivTokenRateInfo'", ImageView.class);
    view2131493249 = view;
    // The debouncing listener ignores further clicks until its re-enable step runs after the
    // current click. A fast double tap therefore calls the handler once, for example starting one
    // activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTokenRateDialog();
      }
    });
    // accountBalance has no click handler, so it is not kept in a view field.
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'accountBalance'", TextView.class);
    // This description names only the method; it appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.menu_top_up_balance, "method 'openWithdrawBalancePage'");
    view2131493317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWithdrawBalancePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_transaction_history, "method 'openTransactionHistoryPage'");
    view2131493318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTransactionHistoryPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_profile, "method 'openProfilePage'");
    view2131493314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfilePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_account_information, "method 'openForgotPasswordPage'");
    view2131493311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openForgotPasswordPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_security_matters, "method 'openSecurityMattersPage'");
    view2131493315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSecurityMattersPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting_general, "method 'openSettingGeneralPage'");
    view2131493316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettingGeneralPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTokenRateInfo = null;
    target.accountBalance = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them set would keep the fragment reachable from its old views.
    view2131493249.setOnClickListener(null);
    view2131493249 = null;
    view2131493317.setOnClickListener(null);
    view2131493317 = null;
    view2131493318.setOnClickListener(null);
    view2131493318 = null;
    view2131493314.setOnClickListener(null);
    view2131493314 = null;
    view2131493311.setOnClickListener(null);
    view2131493311 = null;
    view2131493315.setOnClickListener(null);
    view2131493315 = null;
    view2131493316.setOnClickListener(null);
    view2131493316 = null;
  }
}

/*
 * Wires SuccessTopUpActivity's views for ButterKnife: the constructor finds the balance TextView
 * and the done button under a root view and routes done clicks to openSettingAccountInfoPage.
 * unbind undoes both, releasing the activity's field and the click listener.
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

public class SuccessTopUpActivity_ViewBinding implements Unbinder {
  private SuccessTopUpActivity target;

  /**
   * Holds the done button so unbind can remove its listener after target has been cleared.
   */
  private View view2131493100;

  @UiThread
  public SuccessTopUpActivity_ViewBinding(SuccessTopUpActivity target) {
    // With no root given, the activity's window decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessTopUpActivity_ViewBinding(final SuccessTopUpActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'openSettingAccountInfoPage'");
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettingAccountInfoPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessTopUpActivity target = this.target;
    // unbind may run only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountBalance = null;

    view2131493100.setOnClickListener(null);
    view2131493100 = null;
  }
}

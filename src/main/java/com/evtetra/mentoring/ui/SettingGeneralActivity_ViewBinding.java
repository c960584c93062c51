/*
 * Connects SettingGeneralActivity's logout text view to its logout method through a debounced
 * listener. The activity has no bound fields, so unbind only checks and clears the target and
 * removes that one listener.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds SettingGeneralActivity's logout handler.
 */
public class SettingGeneralActivity_ViewBinding implements Unbinder {
  private SettingGeneralActivity target;

  private View tvLogoutView;

  @UiThread
  public SettingGeneralActivity_ViewBinding(SettingGeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingGeneralActivity_ViewBinding(final SettingGeneralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a later unbind hit the check above and throw.
    target = null;

    // The listener captures the activity, so it is removed to release that reference.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}

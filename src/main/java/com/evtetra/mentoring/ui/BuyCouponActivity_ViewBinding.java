/*
 * Binds BuyCouponActivity's web view and progress bar by id and routes back-icon clicks to
 * onBackClick through a debouncing listener. unbind reverses this and may run only once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class BuyCouponActivity_ViewBinding implements Unbinder {
  private BuyCouponActivity target;

  private View view2131493218;

  @UiThread
  public BuyCouponActivity_ViewBinding(BuyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCouponActivity_ViewBinding(final BuyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The back icon has no field on the activity, so only view2131493218 holds it, which lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131493218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCouponActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.webView = null;
    target.progressBar = null;

    view2131493218.setOnClickListener(null);
    view2131493218 = null;
  }
}

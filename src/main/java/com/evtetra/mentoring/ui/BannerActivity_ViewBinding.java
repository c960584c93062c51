/*
 * Connects BannerActivity's views to its fields and click handlers, and undoes that in unbind. The
 * constructor looks up each view by id under the given root and keeps the clickable ones for later
 * listener removal. Clicks are wired through debouncing listeners. unbind clears every field and
 * listener and may run only once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View view2131492962;

  private View view2131493222;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The continue button is both a field and a click target, so it is fetched once and then cast.
    // The same view is kept in view2131492962 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'continueProcess'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view2131492962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131493222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvContent = null;
    target.btnContinue = null;

    view2131492962.setOnClickListener(null);
    view2131492962 = null;
    view2131493222.setOnClickListener(null);
    view2131493222 = null;
  }
}

/*
 * Binds CallActivity's two PercentFrameLayout containers, the publisher and subscriber views. A
 * click on either one calls toggleCallControlFragmentVisibility. Both views are also kept in their
 * own fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.PercentFrameLayout;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  private View view2131493374;

  private View view2131493459;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    // Each container is fetched once, cast to PercentFrameLayout, and used as the click source.
    // The cast fails if the layout declares another view type at that id.
    view = Utils.findRequiredView(source, R.id.publisherview, "field 'previewViewContainer' and method 'toggleCallControlFragmentVisibility'");
    target.previewViewContainer = Utils.castView(view, R.id.publisherview, "field 'previewViewContainer'", PercentFrameLayout.class);
    view2131493374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCallControlFragmentVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscriberview, "field 'remoteViewContainer' and method 'toggleCallControlFragmentVisibility'");
    target.remoteViewContainer = Utils.castView(view, R.id.subscriberview, "field 'remoteViewContainer'", PercentFrameLayout.class);
    view2131493459 = view;
    // This listener calls the same toggle as the preview one, so a tap on either container has the
    // same effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCallControlFragmentVisibility();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallActivity target = this.target;
    // The null target check makes a repeated unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewViewContainer = null;
    target.remoteViewContainer = null;

    view2131493374.setOnClickListener(null);
    view2131493374 = null;
    view2131493459.setOnClickListener(null);
    view2131493459 = null;
  }
}

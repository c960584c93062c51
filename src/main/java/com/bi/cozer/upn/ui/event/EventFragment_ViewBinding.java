/*
 * Connects an EventFragment to its layout through ButterKnife. The constructor looks up the
 * refresh layout, the list and the text view under the given root view and stores them in the
 * fragment's fields, and unbind later clears those fields. Each binding can be unbound only once.
 */
package com.bi.cozer.upn.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  @UiThread
  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    // A second unbind call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvContent = null;
    target.tvContent = null;
  }
}

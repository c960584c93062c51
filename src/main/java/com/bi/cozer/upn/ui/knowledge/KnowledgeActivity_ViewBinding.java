/*
 * Binds KnowledgeActivity's list, refresh layout and close button by id, failing on a missing or
 * wrongly typed view, and nulls them on unbind. Unbinding twice throws, since the first call
 * clears the target.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.swipeRefresh = null;
    target.ivClose = null;
  }
}

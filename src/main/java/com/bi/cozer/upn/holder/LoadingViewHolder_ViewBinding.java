/*
 * Binds the one ProgressBar of a LoadingViewHolder on construction and nulls it on unbind. The
 * field name differs from the layout id, so the error text names progressBar while the lookup uses
 * progressBar1.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class LoadingViewHolder_ViewBinding implements Unbinder {
  private LoadingViewHolder target;

  @UiThread
  public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}

/*
 * Binds the holder's two TextView fields to child views of a source view by id, and clears them
 * again on unbind.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AngkatanHolder_ViewBinding implements Unbinder {
  private AngkatanHolder target;

  @UiThread
  public AngkatanHolder_ViewBinding(AngkatanHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.tvTahunAngkatan = Utils.findRequiredViewAsType(source, R.id.tvTahunAngkatan, "field 'tvTahunAngkatan'", TextView.class);
    target.tvMajorMember = Utils.findRequiredViewAsType(source, R.id.tvMajorMember, "field 'tvMajorMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AngkatanHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTahunAngkatan = null;
    target.tvMajorMember = null;
  }
}

/*
 * Looks up LokerHolder's six views by id in the row view and assigns them. On unbind it clears the
 * holder reference and each field, so the holder keeps no views once the binding is released.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class LokerHolder_ViewBinding implements Unbinder {
  private LokerHolder target;

  @UiThread
  public LokerHolder_ViewBinding(LokerHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so if any id is missing or has the wrong type, the constructor
    // throws there and leaves the later fields unset.
    target.tvNameLoker = Utils.findRequiredViewAsType(source, R.id.tvNameLoker, "field 'tvNameLoker'", TextView.class);
    target.tvIndustriLoker = Utils.findRequiredViewAsType(source, R.id.tvIndustriLoker, "field 'tvIndustriLoker'", TextView.class);
    target.ivLoker = Utils.findRequiredViewAsType(source, R.id.ivLoker, "field 'ivLoker'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.linUserProfile = Utils.findRequiredViewAsType(source, R.id.linUserProfile, "field 'linUserProfile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LokerHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameLoker = null;
    target.tvIndustriLoker = null;
    target.ivLoker = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.linUserProfile = null;
  }
}

/*
 * Binds and releases a MajorHolder's two TextViews. The constructor must run before the fields are
 * used, and unbind may be called once, after which the holder's fields are null again.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class MajorHolder_ViewBinding implements Unbinder {
  private MajorHolder target;

  @UiThread
  public MajorHolder_ViewBinding(MajorHolder target, View source) {
    this.target = target;

    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", TextView.class);
    target.tvMajorMember = Utils.findRequiredViewAsType(source, R.id.tvMajorMember, "field 'tvMajorMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is nulled.
    MajorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMajor = null;
    target.tvMajorMember = null;
  }
}

/*
 * Assigns OrangHolder's three views from the source view when constructed and clears them in
 * unbind. A binding holds its target only between these two calls, and calling unbind again
 * throws.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class OrangHolder_ViewBinding implements Unbinder {
  private OrangHolder target;

  @UiThread
  public OrangHolder_ViewBinding(OrangHolder target, View source) {
    this.target = target;

    // The lookup casts to the requested class, so the views under these ids must be a TextView, a
    // TextView and an ImageView, as listed.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", TextView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvMajor = null;
    target.ivProfileImage = null;
  }
}

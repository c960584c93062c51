/*
 * Connects the four views of an alumni row holder to an inflated row view and later disconnects
 * them. The constructor looks up each view by id and assigns it to the matching holder field.
 * unbind nulls those fields and the stored target, so the binding can be cleared only once.
 */
package com.bi.cozer.upn.ui.company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.view.CircleImageView;

public class AdapterAlumniCompany$MyHolder_ViewBinding implements Unbinder {
  private AdapterAlumniCompany.MyHolder target;

  @UiThread
  public AdapterAlumniCompany$MyHolder_ViewBinding(AdapterAlumniCompany.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type, and the quoted field description names the field in the error message.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAlumniCompany.MyHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvUsername = null;
    target.tvPosition = null;
    target.tvMajor = null;
  }
}

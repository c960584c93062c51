/*
 * Wires AboutCompanyFragment's five TextView fields to views found by id in a given root view, and
 * clears them again on unbind. The constructor looks up each id as a required view of the stated
 * type, and the quoted string names the field for error reporting. unbind nulls its target
 * reference before clearing the fields.
 */
package com.bi.cozer.upn.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AboutCompanyFragment_ViewBinding implements Unbinder {
  private AboutCompanyFragment target;

  @UiThread
  public AboutCompanyFragment_ViewBinding(AboutCompanyFragment target, View source) {
    this.target = target;

    target.tvIndustri = Utils.findRequiredViewAsType(source, R.id.tvIndustri, "field 'tvIndustri'", TextView.class);
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", TextView.class);
    target.tvFounded = Utils.findRequiredViewAsType(source, R.id.tvFounded, "field 'tvFounded'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCompanyFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndustri = null;
    target.tvEmployee = null;
    target.tvFounded = null;
    target.tvLocation = null;
    target.tvDesc = null;
  }
}

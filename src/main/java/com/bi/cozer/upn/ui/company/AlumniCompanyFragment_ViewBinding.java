/*
 * Assigns AlumniCompanyFragment's RecyclerView and no-data LinearLayout fields from a root view by
 * id, and nulls them on unbind. Each lookup asks for a required view of the given type, so a
 * missing id or a wrong type fails at bind time.
 */
package com.bi.cozer.upn.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AlumniCompanyFragment_ViewBinding implements Unbinder {
  private AlumniCompanyFragment target;

  @UiThread
  public AlumniCompanyFragment_ViewBinding(AlumniCompanyFragment target, View source) {
    this.target = target;

    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlumniCompanyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfile = null;
    target.linNoData = null;
  }
}

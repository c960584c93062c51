/*
 * Connects AktifitasFragment to its views: the constructor looks up the three views by ID in the
 * given root view and stores them in the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AktifitasFragment_ViewBinding implements Unbinder {
  private AktifitasFragment target;

  @UiThread
  public AktifitasFragment_ViewBinding(AktifitasFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this ID is missing from the root view or is not
    // of the expected class.
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.linUnderDevelopment = Utils.findRequiredViewAsType(source, R.id.linUnderDevelopment, "field 'linUnderDevelopment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AktifitasFragment target = this.target;
    // A second call to unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfile = null;
    target.linNoData = null;
    target.linUnderDevelopment = null;
  }
}

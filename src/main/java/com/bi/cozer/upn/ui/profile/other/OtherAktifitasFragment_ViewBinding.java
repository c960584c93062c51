/*
 * Fills and later clears the three view fields of OtherAktifitasFragment that ButterKnife.bind
 * sets from the fragment_list root view.
 */
package com.bi.cozer.upn.ui.profile.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class OtherAktifitasFragment_ViewBinding implements Unbinder {
  private OtherAktifitasFragment target;

  @UiThread
  public OtherAktifitasFragment_ViewBinding(OtherAktifitasFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // quoted field in the message.
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    target.linUnderDevelopment = Utils.findRequiredViewAsType(source, R.id.linUnderDevelopment, "field 'linUnderDevelopment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAktifitasFragment target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfile = null;
    target.linNoData = null;
    target.linUnderDevelopment = null;
  }
}

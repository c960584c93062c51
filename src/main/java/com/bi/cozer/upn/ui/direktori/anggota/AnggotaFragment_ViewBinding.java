/*
 * Connects AnggotaFragment's refresh layout and faculty container to views in its inflated layout.
 * The constructor assigns them, and unbind nulls them; unbind may be called only once.
 */
package com.bi.cozer.upn.ui.direktori.anggota;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AnggotaFragment_ViewBinding implements Unbinder {
  private AnggotaFragment target;

  @UiThread
  public AnggotaFragment_ViewBinding(AnggotaFragment target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the fragment layout or the view has
    // another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.linFaculty = Utils.findRequiredViewAsType(source, R.id.linFaculty, "field 'linFaculty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnggotaFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.linFaculty = null;
  }
}

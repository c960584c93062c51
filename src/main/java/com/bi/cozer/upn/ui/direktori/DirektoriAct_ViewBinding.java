/*
 * Connects DirektoriAct's four annotated view fields to views in its layout. The constructor looks
 * up each view by id and assigns it. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.bi.cozer.upn.ui.direktori;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class DirektoriAct_ViewBinding implements Unbinder {
  private DirektoriAct target;

  @UiThread
  public DirektoriAct_ViewBinding(DirektoriAct target) {
    // The one-argument form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirektoriAct_ViewBinding(DirektoriAct target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an IllegalStateException if the id is missing from the
    // layout or the view is not of the expected class.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", RelativeLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirektoriAct target = this.target;
    // target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnSearch = null;
    target.vPager = null;
    target.tabLayout = null;
  }
}

/*
 * Wires SearchDirektoriAct's four view fields to the views with matching ids, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view.
 * Each lookup requires the view to exist and to have the stated type.
 */
package com.bi.cozer.upn.ui.direktori.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class SearchDirektoriAct_ViewBinding implements Unbinder {
  private SearchDirektoriAct target;

  @UiThread
  public SearchDirektoriAct_ViewBinding(SearchDirektoriAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDirektoriAct_ViewBinding(SearchDirektoriAct target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDirektoriAct target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnClose = null;
    target.etSearch = null;
    target.vPager = null;
    target.tabLayout = null;
  }
}

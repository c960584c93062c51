/*
 * Connects a LokerMagangAct instance to the views of its layout. Either constructor looks up each
 * required view by resource id under a root view and writes it into the matching activity field.
 * unbind later sets those same fields back to null. Binding must happen after the layout is set,
 * and unbind may run only once per binding.
 */
package com.bi.cozer.upn.ui.loker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class LokerMagangAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
   * call is detected.
   */
  private LokerMagangAct target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every lookup fails.
   */
  @UiThread
  public LokerMagangAct_ViewBinding(LokerMagangAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * has a different type, so a layout change without a matching field change surfaces here.
   */
  @UiThread
  public LokerMagangAct_ViewBinding(LokerMagangAct target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.linLokerTeman = Utils.findRequiredViewAsType(source, R.id.linLokerTeman, "field 'linLokerTeman'", LinearLayout.class);
    target.linLokerPerusahaan = Utils.findRequiredViewAsType(source, R.id.linLokerPerusahaan, "field 'linLokerPerusahaan'", LinearLayout.class);
    target.btnLainnyaTeman = Utils.findRequiredViewAsType(source, R.id.btnLainnyaTeman, "field 'btnLainnyaTeman'", CardView.class);
    target.btnLainnyaPerusahaan = Utils.findRequiredViewAsType(source, R.id.btnLainnyaPerusahaan, "field 'btnLainnyaPerusahaan'", CardView.class);
    target.tvNoDataTeman = Utils.findRequiredViewAsType(source, R.id.tvNoDataTeman, "field 'tvNoDataTeman'", TextView.class);
    target.tvNoDataPerusahaan = Utils.findRequiredViewAsType(source, R.id.tvNoDataPerusahaan, "field 'tvNoDataPerusahaan'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.cbFullTime = Utils.findRequiredViewAsType(source, R.id.cbFullTime, "field 'cbFullTime'", CheckBox.class);
    target.cbPartTime = Utils.findRequiredViewAsType(source, R.id.cbPartTime, "field 'cbPartTime'", CheckBox.class);
    target.cbMagang = Utils.findRequiredViewAsType(source, R.id.cbMagang, "field 'cbMagang'", CheckBox.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.btnTambahLoker = Utils.findRequiredViewAsType(source, R.id.btnTambahLoker, "field 'btnTambahLoker'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so any later call hits the already-cleared
   * check.
   */
  @Override
  @CallSuper
  public void unbind() {
    LokerMagangAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.linLokerTeman = null;
    target.linLokerPerusahaan = null;
    target.btnLainnyaTeman = null;
    target.btnLainnyaPerusahaan = null;
    target.tvNoDataTeman = null;
    target.tvNoDataPerusahaan = null;
    target.etSearch = null;
    target.cbFullTime = null;
    target.cbPartTime = null;
    target.cbMagang = null;
    target.btnClose = null;
    target.btnTambahLoker = null;
  }
}

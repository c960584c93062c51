/*
 * Binds a PerusahaanHolder's four views by id when constructed and releases them on unbind. Unbind
 * first drops the stored holder and then nulls each field, so a second unbind throws rather than
 * running again.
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

public class PerusahaanHolder_ViewBinding implements Unbinder {
  private PerusahaanHolder target;

  @UiThread
  public PerusahaanHolder_ViewBinding(PerusahaanHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class stops construction with an exception that names the
    // field, leaving the fields after it unassigned.
    target.tvNamaPerusahaan = Utils.findRequiredViewAsType(source, R.id.tvNamaPerusahaan, "field 'tvNamaPerusahaan'", TextView.class);
    target.tvBidangPerusahaan = Utils.findRequiredViewAsType(source, R.id.tvBidangPerusahaan, "field 'tvBidangPerusahaan'", TextView.class);
    target.tvCountKaryawan = Utils.findRequiredViewAsType(source, R.id.tvCountKaryawan, "field 'tvCountKaryawan'", TextView.class);
    target.ivPerusahaan = Utils.findRequiredViewAsType(source, R.id.ivPerusahaan, "field 'ivPerusahaan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerusahaanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamaPerusahaan = null;
    target.tvBidangPerusahaan = null;
    target.tvCountKaryawan = null;
    target.ivPerusahaan = null;
  }
}

/*
 * Connects EditBahasaActivity's six view fields to the views of its layout through ButterKnife
 * lookups and detaches them again on unbind.
 */
package com.bi.cozer.upn.ui.profile.userprofile.bahasa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class EditBahasaActivity_ViewBinding implements Unbinder {
  private EditBahasaActivity target;

  @UiThread
  public EditBahasaActivity_ViewBinding(EditBahasaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBahasaActivity_ViewBinding(EditBahasaActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etBahasa = Utils.findRequiredViewAsType(source, R.id.etBahasa, "field 'etBahasa'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spLevel = Utils.findRequiredViewAsType(source, R.id.spLevel, "field 'spLevel'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBahasaActivity target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etBahasa = null;
    target.toolbar = null;
    target.spLevel = null;
  }
}

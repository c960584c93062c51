/*
 * Assigns ten bound view fields of AddOrganisasiAct from a root view: the switches, the text
 * fields, the close and save views and the toolbar. unbind sets them all to null. The one-argument
 * constructor uses the window decor view, so the activity must have called setContentView first.
 */
package com.bi.cozer.upn.ui.profile.userprofile.organisasi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AddOrganisasiAct_ViewBinding implements Unbinder {
  private AddOrganisasiAct target;

  @UiThread
  public AddOrganisasiAct_ViewBinding(AddOrganisasiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrganisasiAct_ViewBinding(AddOrganisasiAct target, View source) {
    this.target = target;

    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    // The name field must be an AutoCompleteTextView, because the activity sets an adapter and
    // drop-down listeners on it. A view of any other type makes this lookup throw.
    target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.etOrganizationName, "field 'etOrganizationName'", AutoCompleteTextView.class);
    target.etRole = Utils.findRequiredViewAsType(source, R.id.etRole, "field 'etRole'", EditText.class);
    target.etStartOrganization = Utils.findRequiredViewAsType(source, R.id.etStartOrganization, "field 'etStartOrganization'", EditText.class);
    target.etEndOrganization = Utils.findRequiredViewAsType(source, R.id.etEndOrganization, "field 'etEndOrganization'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swUntilNow = Utils.findRequiredViewAsType(source, R.id.swUntilNow, "field 'swUntilNow'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrganisasiAct target = this.target;
    // A second unbind throws because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPublic = null;
    target.etOrganizationName = null;
    target.etRole = null;
    target.etStartOrganization = null;
    target.etEndOrganization = null;
    target.etDescription = null;
    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    // After this, any code in the activity that reads these fields gets null.
    target.swUntilNow = null;
  }
}

/*
 * Assigns the activity's view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Each lookup requires the view to exist with the stated type, so the layout must
 * contain every listed id.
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

public class EditOrganisasiAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private EditOrganisasiAct target;

  @UiThread
  public EditOrganisasiAct_ViewBinding(EditOrganisasiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrganisasiAct_ViewBinding(EditOrganisasiAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class. The quoted
    // text names the field in that error.
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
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
    EditOrganisasiAct target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.swPublic = null;
    target.etOrganizationName = null;
    target.etRole = null;
    target.etStartOrganization = null;
    target.etEndOrganization = null;
    target.etDescription = null;
    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    target.swUntilNow = null;
  }
}

/*
 * Finds each of the activity's 15 annotated views in a root view, assigns it to the matching
 * field, and clears those fields again in unbind. ButterKnife.bind(this) in the activity's
 * onCreate reaches this class. Its one-argument constructor uses the window's decor view as the
 * root, so setContentView must run first. Each lookup throws if the ID is missing or the view has
 * another type, and the message names the field.
 */
package com.bi.cozer.upn.ui.profile.userprofile.wirausaha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already released.
 */
public class EditWirausahaActivity_ViewBinding implements Unbinder {
  private EditWirausahaActivity target;

  @UiThread
  public EditWirausahaActivity_ViewBinding(EditWirausahaActivity target) {
    // The decor view contains the content set by setContentView, so every ID is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWirausahaActivity_ViewBinding(EditWirausahaActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etNamaUsaha = Utils.findRequiredViewAsType(source, R.id.etNamaUsaha, "field 'etNamaUsaha'", AutoCompleteTextView.class);
    target.etIndustri = Utils.findRequiredViewAsType(source, R.id.etIndustri, "field 'etIndustri'", AutoCompleteTextView.class);
    target.swActive = Utils.findRequiredViewAsType(source, R.id.swActive, "field 'swActive'", Switch.class);
    target.etStartWork = Utils.findRequiredViewAsType(source, R.id.etStartWork, "field 'etStartWork'", EditText.class);
    target.etEndWork = Utils.findRequiredViewAsType(source, R.id.etEndWork, "field 'etEndWork'", EditText.class);
    target.swUntilNow = Utils.findRequiredViewAsType(source, R.id.swUntilNow, "field 'swUntilNow'", Switch.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
    target.ilIndustri = Utils.findRequiredViewAsType(source, R.id.ilIndustri, "field 'ilIndustri'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWirausahaActivity target = this.target;
    // A second unbind throws instead of passing silently, and target is cleared before the fields
    // so the binding counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so code that touches them
    // after unbind gets a NullPointerException.
    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    target.swPublic = null;
    target.etNamaUsaha = null;
    target.etIndustri = null;
    target.swActive = null;
    target.etStartWork = null;
    target.etEndWork = null;
    target.swUntilNow = null;
    target.etLocation = null;
    target.etDescription = null;
    target.ivUpload = null;
    target.btnUpload = null;
    target.ilIndustri = null;
  }
}

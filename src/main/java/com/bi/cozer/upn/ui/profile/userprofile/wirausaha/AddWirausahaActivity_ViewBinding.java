/*
 * Connects AddWirausahaActivity's @BindView fields to views in a layout and releases them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given root, looking up each ID as the declared type. ButterKnife.bind in the activity's
 * onCreate goes through this binding, so every field is set before init runs. unbind nulls the
 * same fields.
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

public class AddWirausahaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private AddWirausahaActivity target;

  @UiThread
  public AddWirausahaActivity_ViewBinding(AddWirausahaActivity target) {
    // The decor view is the root of the whole window, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWirausahaActivity_ViewBinding(AddWirausahaActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type fails here instead of
    // leaving a null field.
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
    AddWirausahaActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as cleared before the fields are reset.
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are no longer
    // needed.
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

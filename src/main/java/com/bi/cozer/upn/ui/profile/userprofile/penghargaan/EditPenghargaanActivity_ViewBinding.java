/*
 * Connects EditPenghargaanActivity's view fields to the views with matching ids, and disconnects
 * them again. The one-argument constructor passes the activity window's decor view to the
 * two-argument one. That constructor looks up each id and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType fails instead of leaving a field null when a view is
 * missing or has another type. unbind sets every field to null so the activity no longer holds its
 * views, and it can succeed only once.
 */
package com.bi.cozer.upn.ui.profile.userprofile.penghargaan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class EditPenghargaanActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which marks the bindings as cleared.
   */
  private EditPenghargaanActivity target;

  @UiThread
  public EditPenghargaanActivity_ViewBinding(EditPenghargaanActivity target) {
    // The whole window is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPenghargaanActivity_ViewBinding(EditPenghargaanActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etPenghargaan = Utils.findRequiredViewAsType(source, R.id.etPenghargaan, "field 'etPenghargaan'", EditText.class);
    target.etTerkait = Utils.findRequiredViewAsType(source, R.id.etTerkait, "field 'etTerkait'", AutoCompleteTextView.class);
    target.etPemberiPenghargaan = Utils.findRequiredViewAsType(source, R.id.etPemberiPenghargaan, "field 'etPemberiPenghargaan'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", Button.class);
    target.etCertificateName = Utils.findRequiredViewAsType(source, R.id.etCertificateName, "field 'etCertificateName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPenghargaanActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    target.swPublic = null;
    target.etPenghargaan = null;
    target.etTerkait = null;
    target.etPemberiPenghargaan = null;
    target.etDescription = null;
    target.ivUpload = null;
    target.btnUpload = null;
    target.etCertificateName = null;
  }
}

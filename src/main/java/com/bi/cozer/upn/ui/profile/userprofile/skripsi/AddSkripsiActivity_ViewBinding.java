/*
 * Fills AddSkripsiActivity's view fields from its layout for ButterKnife and clears them again.
 * Each id is looked up in the source view and cast to the field's type, and a missing or mistyped
 * view stops the binding. unbind sets every bound field and the target to null.
 */
package com.bi.cozer.upn.ui.profile.userprofile.skripsi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AddSkripsiActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private AddSkripsiActivity target;

  @UiThread
  public AddSkripsiActivity_ViewBinding(AddSkripsiActivity target) {
    // Delegates with the window's decor view, which holds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkripsiActivity_ViewBinding(AddSkripsiActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException, naming the field, if the view is absent or not a Switch.
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etJudul = Utils.findRequiredViewAsType(source, R.id.etJudul, "field 'etJudul'", EditText.class);
    target.etTerkaitPendidikan = Utils.findRequiredViewAsType(source, R.id.etTerkaitPendidikan, "field 'etTerkaitPendidikan'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSkripsiActivity target = this.target;
    // Stops a second unbind call here instead of letting it pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPublic = null;
    target.etJudul = null;
    target.etTerkaitPendidikan = null;
    target.etDescription = null;
    target.ivClose = null;
    target.tvSimpan = null;
  }
}

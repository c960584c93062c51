/*
 * Binds EditSkripsiActivity's view fields to its layout for ButterKnife and releases them. The
 * constructors look up each required id, cast the view and store it in the activity's field.
 * unbind nulls those fields and the target, and it may run only once.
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

public class EditSkripsiActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from binding until unbind.
   */
  private EditSkripsiActivity target;

  @UiThread
  public EditSkripsiActivity_ViewBinding(EditSkripsiActivity target) {
    // Searches the decor view, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSkripsiActivity_ViewBinding(EditSkripsiActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a Switch makes this throw IllegalStateException.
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
    EditSkripsiActivity target = this.target;
    // A second unbind fails here with an IllegalStateException.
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

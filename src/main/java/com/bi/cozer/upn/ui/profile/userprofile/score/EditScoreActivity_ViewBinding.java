/*
 * Connects EditScoreActivity's view fields to the views of its layout for ButterKnife, and later
 * disconnects them. Each required id is looked up and cast, then stored in the activity's field.
 * unbind reverses this by nulling the same fields and forgetting the target.
 */
package com.bi.cozer.upn.ui.profile.userprofile.score;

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

public class EditScoreActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null while the views are bound; unbind sets it to null.
   */
  private EditScoreActivity target;

  @UiThread
  public EditScoreActivity_ViewBinding(EditScoreActivity target) {
    // Uses the decor view as the search root, so the lookup works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScoreActivity_ViewBinding(EditScoreActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when R.id.swPublic is missing from the current layout or is not
    // a Switch.
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etNamaTes = Utils.findRequiredViewAsType(source, R.id.etNamaTes, "field 'etNamaTes'", EditText.class);
    target.etTerkaitDengan = Utils.findRequiredViewAsType(source, R.id.etTerkaitDengan, "field 'etTerkaitDengan'", EditText.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.etScore, "field 'etScore'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScoreActivity target = this.target;
    // Calling unbind twice reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPublic = null;
    target.etNamaTes = null;
    target.etTerkaitDengan = null;
    target.etScore = null;
    target.etDescription = null;
    target.ivClose = null;
    target.tvSimpan = null;
  }
}

/*
 * Gives AddScoreActivity its view fields for ButterKnife and takes them back. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id in the given
 * view and stores the result in the activity's matching field. unbind nulls those same fields and
 * the stored target, so it can succeed only once.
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

public class AddScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null marks the bindings as cleared.
   */
  private AddScoreActivity target;

  @UiThread
  public AddScoreActivity_ViewBinding(AddScoreActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScoreActivity_ViewBinding(AddScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from the layout or the view has another type.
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
    AddScoreActivity target = this.target;
    // A second call fails here instead of passing silently.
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

/*
 * Assigns the four view fields of EditMinatActivity from the given root view and sets them back to
 * null on unbind. Each lookup needs a view with the matching id and type. The one-argument
 * constructor searches the window decor view, so the content view must already be set.
 */
package com.bi.cozer.upn.ui.profile.userprofile.minat;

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

public class EditMinatActivity_ViewBinding implements Unbinder {
  private EditMinatActivity target;

  @UiThread
  public EditMinatActivity_ViewBinding(EditMinatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMinatActivity_ViewBinding(EditMinatActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etMinat = Utils.findRequiredViewAsType(source, R.id.etMinat, "field 'etMinat'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMinatActivity target = this.target;
    // A second unbind throws because the stored target was cleared on the first call. After the
    // first call the activity must not touch these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etMinat = null;
  }
}

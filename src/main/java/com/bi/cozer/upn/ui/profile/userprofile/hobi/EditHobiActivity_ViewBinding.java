/*
 * Connects EditHobiActivity's four view fields to views found by id and clears them on unbind; a
 * second unbind throws because target is cleared first.
 */
package com.bi.cozer.upn.ui.profile.userprofile.hobi;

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

public class EditHobiActivity_ViewBinding implements Unbinder {
  private EditHobiActivity target;

  @UiThread
  public EditHobiActivity_ViewBinding(EditHobiActivity target) {
    // The window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHobiActivity_ViewBinding(EditHobiActivity target, View source) {
    this.target = target;

    // The layout is shared with the add screen, which also binds toolbar and flMinat, but only
    // these four views are required here.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etHobi = Utils.findRequiredViewAsType(source, R.id.etHobi, "field 'etHobi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHobiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etHobi = null;
  }
}

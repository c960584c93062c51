/*
 * Connects AddBahasaActivity's view fields to the views of its layout and detaches them later.
 * Binding fills all six fields by looking up each id under a root view. unbind clears those fields
 * and the stored activity, so it can run only once per binding.
 */
package com.bi.cozer.upn.ui.profile.userprofile.bahasa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AddBahasaActivity_ViewBinding implements Unbinder {
  private AddBahasaActivity target;

  @UiThread
  public AddBahasaActivity_ViewBinding(AddBahasaActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so setContentView
    // must have run before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBahasaActivity_ViewBinding(AddBahasaActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etBahasa = Utils.findRequiredViewAsType(source, R.id.etBahasa, "field 'etBahasa'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spLevel = Utils.findRequiredViewAsType(source, R.id.spLevel, "field 'spLevel'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBahasaActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etBahasa = null;
    target.toolbar = null;
    target.spLevel = null;
  }
}

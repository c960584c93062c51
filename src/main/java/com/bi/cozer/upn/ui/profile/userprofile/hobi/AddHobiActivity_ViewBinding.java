/*
 * Connects AddHobiActivity's six view fields to the views in its layout by id, and clears them
 * again when unbind is called.
 */
package com.bi.cozer.upn.ui.profile.userprofile.hobi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.nex3z.flowlayout.FlowLayout;

public class AddHobiActivity_ViewBinding implements Unbinder {
  private AddHobiActivity target;

  @UiThread
  public AddHobiActivity_ViewBinding(AddHobiActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHobiActivity_ViewBinding(AddHobiActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is not of
    // the given class, so a layout change that drops or retypes a view shows up when binding.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etHobi = Utils.findRequiredViewAsType(source, R.id.etHobi, "field 'etHobi'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flMinat = Utils.findRequiredViewAsType(source, R.id.flMinat, "field 'flMinat'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHobiActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etHobi = null;
    target.toolbar = null;
    target.flMinat = null;
  }
}

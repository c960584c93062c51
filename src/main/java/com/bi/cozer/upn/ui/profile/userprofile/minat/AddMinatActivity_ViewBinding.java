/*
 * Fills the view fields of AddMinatActivity from a root view and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. Each lookup must find a view
 * with the given id and type, or it throws with the quoted field name in its message.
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
import com.nex3z.flowlayout.FlowLayout;

public class AddMinatActivity_ViewBinding implements Unbinder {
  private AddMinatActivity target;

  @UiThread
  public AddMinatActivity_ViewBinding(AddMinatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMinatActivity_ViewBinding(AddMinatActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etMinat = Utils.findRequiredViewAsType(source, R.id.etMinat, "field 'etMinat'", EditText.class);
    target.flMinat = Utils.findRequiredViewAsType(source, R.id.flMinat, "field 'flMinat'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMinatActivity target = this.target;
    // unbind can run only once: the target is cleared first, so a second call throws. After it the
    // activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.swPublic = null;
    target.etMinat = null;
    target.flMinat = null;
  }
}

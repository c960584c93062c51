/*
 * Connects VerificationSuccessActivity's profile image, name and faculty labels, and its two
 * clickable views, to the layout by id, and disconnects them on unbind. The two-argument
 * constructor does the lookups. The one-argument form supplies the window's decor view as the
 * search root.
 */
package com.bi.cozer.upn.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VerificationSuccessActivity_ViewBinding implements Unbinder {
  private VerificationSuccessActivity target;

  @UiThread
  public VerificationSuccessActivity_ViewBinding(VerificationSuccessActivity target) {
    // Finds views only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationSuccessActivity_ViewBinding(VerificationSuccessActivity target, View source) {
    this.target = target;

    // ivProfile must be a CircleImageView. A missing id or any other view type throws with the
    // field name in the message.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.btnLengkapiProfile = Utils.findRequiredViewAsType(source, R.id.btnLengkapiProfile, "field 'btnLengkapiProfile'", Button.class);
    target.tvLewati = Utils.findRequiredViewAsType(source, R.id.tvLewati, "field 'tvLewati'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJurusan = Utils.findRequiredViewAsType(source, R.id.tvJurusan, "field 'tvJurusan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.ivProfile = null;
    target.btnLengkapiProfile = null;
    target.tvLewati = null;
    target.tvName = null;
    target.tvJurusan = null;
  }
}

/*
 * Attaches VerificationFailedActivity's retry button to its view by id and detaches it again on
 * unbind, which can succeed only once.
 */
package com.bi.cozer.upn.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class VerificationFailedActivity_ViewBinding implements Unbinder {
  private VerificationFailedActivity target;

  @UiThread
  public VerificationFailedActivity_ViewBinding(VerificationFailedActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationFailedActivity_ViewBinding(VerificationFailedActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view is not a Button.
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.btnTryAgain = null;
  }
}

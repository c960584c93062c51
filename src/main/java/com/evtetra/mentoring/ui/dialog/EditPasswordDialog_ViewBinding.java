/*
 * Binds an EditPasswordDialog's progress bar and two password fields, and routes taps on cancel
 * and submit to its methods; unbind undoes each step. The constructor throws if an id is missing
 * or has the wrong type, naming the field or method in the message. The two clickable views are
 * kept so that unbind can take their listeners off.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Wires the two password fields, the progress bar and the cancel and submit handlers. Every id is
 * required in dialog_edit_password.
 */
public class EditPasswordDialog_ViewBinding implements Unbinder {
  private EditPasswordDialog target;

  /**
   * The cancel view, kept only so unbind can remove its listener.
   */
  private View view2131493523;
  /**
   * The submit view, kept for the same reason.
   */
  private View view2131493568;

  @UiThread
  public EditPasswordDialog_ViewBinding(final EditPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordBaru = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'passwordBaru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131493523 = view;
    // Debounced as well, so rapid taps call cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'updatePassword'");
    view2131493568 = view;
    // Debounced, so a double tap sends one update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordDialog target = this.target;
    // A second unbind throws; target is cleared first so that this binding stops holding the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.password = null;
    target.passwordBaru = null;

    // Removing the listeners drops the views' hold on the dialog through the anonymous classes.
    view2131493523.setOnClickListener(null);
    view2131493523 = null;
    view2131493568.setOnClickListener(null);
    view2131493568 = null;
  }
}

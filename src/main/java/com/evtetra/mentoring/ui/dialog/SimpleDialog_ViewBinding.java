/*
 * Connects a SimpleDialog to the views of its layout. The constructor binds the title and message
 * text views. It looks up the ok and cancel views once each, storing each one both as a dialog
 * field and as the source of a debouncing click listener that calls ok or cancel. A missing id or
 * a view of the wrong type throws during binding. unbind clears all four fields and both
 * listeners, and a second call throws.
 */
package com.evtetra.mentoring.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  /**
   * Held only so unbind can remove the ok view's listener; the next field does the same for
   * cancel.
   */
  private View view2131492997;
  private View view2131492987;

  @UiThread
  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
    // The same view serves as the buttonOk field and as the click source; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'ok'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", TextView.class);
    view2131492997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
    // The cancel button follows the same lookup, cast and listener steps as ok.
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    view2131492987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    SimpleDialog target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view fields are cleared, so the dialog keeps no references to views after
    // unbinding.
    target.titleText = null;
    target.messageText = null;
    target.buttonOk = null;
    target.buttonCancel = null;

    view2131492997.setOnClickListener(null);
    view2131492997 = null;
    view2131492987.setOnClickListener(null);
    view2131492987 = null;
  }
}

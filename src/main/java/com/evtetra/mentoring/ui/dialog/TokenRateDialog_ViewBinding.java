/*
 * Binds the rate text view of a TokenRateDialog and wires the OK button to okayToDismissDialog.
 * unbind clears the text field and detaches the button's listener, and it may run only once.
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

public class TokenRateDialog_ViewBinding implements Unbinder {
  private TokenRateDialog target;

  private View buttonOkView;

  @UiThread
  public TokenRateDialog_ViewBinding(final TokenRateDialog target, View source) {
    this.target = target;

    View view;
    target.tvTokenRate = Utils.findRequiredViewAsType(source, R.id.tv_token_rate, "field 'tvTokenRate'", TextView.class);
    // The OK button has no field in the dialog, so only its view is kept here, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'okayToDismissDialog'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okayToDismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenRateDialog target = this.target;
    // Nulling target right after this check makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTokenRate = null;

    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
  }
}

/*
 * Connects CallingFragment's seven view fields and its click handlers to views found by id under a
 * given root, and undoes this on unbind. The constructor fills the fields and attaches listeners:
 * cancel and end call rejectCall, accept calls acceptCall. A missing view or wrong type throws at
 * construction. unbind nulls the fields, detaches the listeners and may run only once.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.ui.view.CircularImageView;

public class CallingFragment_ViewBinding implements Unbinder {
  private CallingFragment target;

  /**
   * The three clicked views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view2131492988;
  private View view2131492977;
  private View view2131492992;

  @UiThread
  public CallingFragment_ViewBinding(final CallingFragment target, View source) {
    this.target = target;

    target.callerName = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'callerName'", TextView.class);
    target.callRate = Utils.findRequiredViewAsType(source, R.id.call_rate, "field 'callRate'", TextView.class);
    target.callerAvatar = Utils.findRequiredViewAsType(source, R.id.caller_avatar, "field 'callerAvatar'", CircularImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AuthImageView.class);
    target.callState = Utils.findRequiredViewAsType(source, R.id.call_state, "field 'callState'", TextView.class);
    target.receiveButtonContainer = Utils.findRequiredViewAsType(source, R.id.receive_button_container, "field 'receiveButtonContainer'", LinearLayout.class);
    View view;
    // The cancel button is both a field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.button_cancel_call, "field 'buttonCancelCall' and method 'rejectCall'");
    target.buttonCancelCall = Utils.castView(view, R.id.button_cancel_call, "field 'buttonCancelCall'", ImageView.class);
    view2131492988 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectCall();
      }
    });
    // The accept button has no field; it is found only to attach acceptCall, and a missing id
    // throws here.
    view = Utils.findRequiredView(source, R.id.button_accept_call, "method 'acceptCall'");
    view2131492977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_end_call, "method 'rejectCall'");
    view2131492992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callerName = null;
    target.callRate = null;
    target.callerAvatar = null;
    target.background = null;
    target.callState = null;
    target.receiveButtonContainer = null;
    target.buttonCancelCall = null;

    view2131492988.setOnClickListener(null);
    view2131492988 = null;
    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    view2131492992.setOnClickListener(null);
    view2131492992 = null;
  }
}

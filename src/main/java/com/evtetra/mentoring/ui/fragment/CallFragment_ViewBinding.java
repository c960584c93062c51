/*
 * Binds the call screen's views into a CallFragment and routes the speaker, mic and end-call
 * buttons to toggleSpeaker, toggleMic and endCall. Each required lookup throws when its id is
 * missing, while the avatar lookup tolerates a missing view. unbind nulls the fragment's view
 * fields, detaches the three listeners and may run only once. This is why CallFragment stops its
 * timer before calling it.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.ui.view.CircularImageView;

public class CallFragment_ViewBinding implements Unbinder {
  private CallFragment target;

  private View buttonSpeakerView;

  private View buttonMicView;

  private View endCallView;

  @UiThread
  public CallFragment_ViewBinding(final CallFragment target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AuthImageView.class);
    target.callerName = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'callerName'", TextView.class);
    target.callRate = Utils.findRequiredViewAsType(source, R.id.call_rate, "field 'callRate'", TextView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.call_duration, "field 'callDuration'", TextView.class);
    // The avatar is optional: a layout without caller_avatar leaves the field null, and
    // onViewReady checks for that before setting any image.
    target.callerAvatar = Utils.findOptionalViewAsType(source, R.id.caller_avatar, "field 'callerAvatar'", CircularImageView.class);
    target.callExpense = Utils.findRequiredViewAsType(source, R.id.call_expense, "field 'callExpense'", TextView.class);
    // The speaker view is both a field and a click target, so it is looked up once, cast to
    // ImageView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_speaker, "field 'buttonSpeaker' and method 'toggleSpeaker'");
    target.buttonSpeaker = Utils.castView(view, R.id.button_speaker, "field 'buttonSpeaker'", ImageView.class);
    buttonSpeakerView = view;
    // Debouncing ignores a second tap that arrives before the listener resets, so a quick double
    // tap toggles the speaker once instead of turning it straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSpeaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mic, "field 'buttonMic' and method 'toggleMic'");
    target.buttonMic = Utils.castView(view, R.id.button_mic, "field 'buttonMic'", ImageView.class);
    buttonMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMic();
      }
    });
    // End call has a listener but no field, so its view is kept only to clear the listener later.
    view = Utils.findRequiredView(source, R.id.button_end_call, "method 'endCall'");
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallFragment target = this.target;
    // Copying and nulling target first means a repeat call fails this check instead of reaching
    // view references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.callerName = null;
    target.callRate = null;
    target.callDuration = null;
    // After these assignments, any fragment code that touches these views sees null.
    target.callerAvatar = null;
    target.callExpense = null;
    target.buttonSpeaker = null;
    target.buttonMic = null;

    buttonSpeakerView.setOnClickListener(null);
    buttonSpeakerView = null;
    buttonMicView.setOnClickListener(null);
    buttonMicView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
  }
}

/*
 * Shows an ongoing voice or video call with the other party's name, avatar, per-minute rate, a
 * running duration and the cost so far, plus speaker, mic and hang-up buttons. newInstance picks
 * the subclass and passes the Call through the arguments. onAttach requires the host activity to
 * be a CallListener, and every button and timer event is reported to it. startTime is set once in
 * onCreate. onStart starts a one-second timer that updates duration and cost, onStop stops its
 * rescheduling, and onDestroyView removes the timer before unbinding the views.
 */
package com.evtetra.mentoring.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.event.CallEvent;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class CallFragment extends BenihFragment {

  /**
   * Arguments key under which newInstance stores the Call and onViewReady reads it back.
   */
  private static final String CALL_DATA = "call_data";

  protected Unbinder unbinder;

  @BindView(R.id.background) AuthImageView background;
  @BindView(R.id.caller_name) TextView callerName;
  @BindView(R.id.call_rate) TextView callRate;
  @BindView(R.id.call_duration) TextView callDuration;
  @BindView(R.id.caller_avatar) @Nullable CircularImageView callerAvatar;
  @BindView(R.id.call_expense) TextView callExpense;
  @BindView(R.id.button_speaker) ImageView buttonSpeaker;
  @BindView(R.id.button_mic) ImageView buttonMic;

  protected Call call;

  protected boolean speakerOn = true;
  protected boolean micOn = true;
  protected boolean videoOn = true;
  protected boolean frontCamera = true;

  protected CallListener listener;
  protected long startTime;
  protected boolean shouldContinueCounting = false;
  private Handler handler;
  /**
   * Runs once a second while shouldContinueCounting is true. interval is whole seconds since
   * startTime, so 75 s shows as 01:15. On every tenth second it asks the listener to check
   * charges. On every full minute it bills the minute just started: at interval 120, minute is 3,
   * so the shown cost is three times the call rate.
   */
  private Runnable timer = new Runnable() {
    @Override public void run() {
      long now = System.currentTimeMillis();
      long interval = (now - startTime) / 1000;
      String durationTxt = DateUtils.formatElapsedTime(interval);
      callDuration.setText(durationTxt);
      if (shouldContinueCounting) {
        // The next tick is queued before the charge work, so each tick schedules its successor.
        // Once the flag is false, the current tick still updates the duration but queues nothing.
        handler.postDelayed(this, 1000);

        if (interval % 10 == 0) listener.onChargeControl();

        if (interval % 60 == 0) {
          int minute = (int) (interval / 60) + 1;
          callExpense.setText(CurrencyFormater.format(minute * call.getCallRate()));
        }
      }
    }
  };

  public CallFragment() {
  }

  public static CallFragment newInstance(@NonNull Call data) {
    CallFragment fragment;
    // The Call decides the subclass: video calls get VideoCallFragment, and every other call gets
    // VoiceCallFragment.
    if (data.isVideoCall()) {
      fragment = new VideoCallFragment();
    } else {
      fragment = new VoiceCallFragment();
    }
    Bundle args = new Bundle();
    args.putParcelable(CALL_DATA, data);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Activity activity = getActivity();
    // The listener is the host activity, not a parent fragment. Attaching to an activity that
    // doesn't implement CallListener throws.
    if (activity == null || (!(activity instanceof CallListener))) {
      throw new RuntimeException("Please implement CallFragment.CallListener to use CallFragment");
    }
    listener = (CallListener) getActivity();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startTime = System.currentTimeMillis();
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, getView());
    call = getArguments().getParcelable(CALL_DATA);
    // Arguments without a Call mean the fragment was built without newInstance, so it fails at
    // once.
    if (call == null) throw new RuntimeException("Please call CallFragment.newInstance to use CallFragment");

    // Announce that a call has started in this room
    EventBus.getDefault().post(new CallEvent(call.getRoomId(), CallEvent.Event.START));

    // The screen shows the other party: the callee when this user placed the call, and the caller
    // otherwise.
    callerName.setText(call.isIAmCaller() ? call.getCalleeName() : call.getCallerName());
    callRate.setText(String.format("%s / %s", CurrencyFormater.format(call.getCallRate()), AndroidUtilities.getString(R.string.minute)));

    // callerAvatar is optional in the layout, and when it is absent the background image is not
    // set either. A gender of "male" in any letter case picks the man placeholders; anything else,
    // null included, picks the women placeholders.
    if (callerAvatar != null) {
      if (call.isIAmCaller()) {
        if ("male".equalsIgnoreCase(call.getCalleeGender())) {
          callerAvatar.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_man);
          background.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_lawyer_man);
        } else {
          callerAvatar.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_women);
          background.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_lawyer_women);
        }
      } else {
        if ("male".equalsIgnoreCase(call.getCallerGender())) {
          callerAvatar.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_man);
          background.setImageUrl(call.getCallerAvatar(), R.drawable.ph_lawyer_man);
        } else {
          callerAvatar.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_women);
          background.setImageUrl(call.getCallerAvatar(), R.drawable.ph_lawyer_women);
        }
      }
    }
  }

  @OnClick(R.id.button_speaker) public void toggleSpeaker() {
    // The state starts on. Each tap flips it, swaps the icon and passes the new state to the
    // listener.
    speakerOn = !speakerOn;
    buttonSpeaker.setImageResource(speakerOn ? R.drawable.ic_speaker : R.drawable.ic_no_speaker);
    listener.onSpeakerToggle(speakerOn);
  }

  @OnClick(R.id.button_mic) public void toggleMic() {
    micOn = !micOn;
    buttonMic.setImageResource(micOn ? R.drawable.ic_mic : R.drawable.ic_no_mic);
    listener.onMicToggle(micOn);
  }

  @OnClick(R.id.button_end_call) public void endCall() {
    long now = System.currentTimeMillis();
    // The duration is whole seconds since onCreate, not since the last onStart.
    long duration = (now - startTime) / 1000;
    listener.onCallHangUp(duration);
  }

  /**
   * Only clears the flag. A tick that is already queued still runs once and then stops.
   */
  public void stopCounting() {
    shouldContinueCounting = false;
  }

  @Override public void onStart() {
    super.onStart();
    shouldContinueCounting = true;
    // Removing any earlier tick before creating the new Handler keeps a restart from running two
    // timers at once.
    if (handler != null) handler.removeCallbacks(timer);
    handler = new Handler();
    handler.postDelayed(timer, 1000);

    long now = System.currentTimeMillis();
    long interval = (now - startTime) / 1000;
    // The cost for the current started minute is shown at once, so a call under a minute old shows
    // one minute's rate. Charges are also checked immediately rather than at the first ten-second
    // mark.
    int minute = ((int) (interval / 60)) + 1;
    callExpense.setText(CurrencyFormater.format(minute * call.getCallRate()));
    listener.onChargeControl();
  }

  @Override public void onStop() {
    super.onStop();
    shouldContinueCounting = false;
  }

  @Override public void onDestroyView() {
    // The timer is removed before unbinding, because a tick that ran after unbind would write to a
    // nulled callDuration.
    handler.removeCallbacks(timer);
    unbinder.unbind();
    super.onDestroyView();
  }

  public interface CallListener {
    void onCallHangUp(long duration);

    void onMicToggle(boolean isOn);

    void onSpeakerToggle(boolean isOn);

    void onVideoToggle(boolean isOn);

    void onCameraSwitch(boolean isFront);

    void onChargeControl();
  }
}

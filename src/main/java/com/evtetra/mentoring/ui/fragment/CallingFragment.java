/*
 * Drives the screen shown while a call is set up. It fills the other party's name, rate, avatar
 * and state from a Call passed in the arguments, plays a looping ring or waiting tone that follows
 * the device ringer mode, and reports accept or reject to the hosting activity. newInstance picks
 * VideoCallingFragment or VoiceCallingFragment and stores the Call, which onViewReady reads back.
 * onAttach must already have found the listener. CallStates events from the default EventBus
 * arrive between onResume and onPause and update the label and tone. From onStart a handler
 * reposts a runnable every 10 seconds while a shared flag stays true; accept, reject and onDestroy
 * clear it.
 */
package com.evtetra.mentoring.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.CallStates;
import com.evtetra.mentoring.ui.view.AuthImageView;
import com.evtetra.mentoring.ui.view.CircularImageView;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public abstract class CallingFragment extends BenihFragment {

  /**
   * Bundle key under which newInstance stores the Call and onViewReady reads it back.
   */
  private static final String CALL_DATA = "call_data";
  @BindView(R.id.caller_name) TextView callerName;
  @BindView(R.id.call_rate) TextView callRate;
  @BindView(R.id.caller_avatar) CircularImageView callerAvatar;
  @BindView(R.id.background) AuthImageView background;
  @BindView(R.id.call_state) TextView callState;
  @BindView(R.id.receive_button_container) LinearLayout receiveButtonContainer;
  @BindView(R.id.button_cancel_call) ImageView buttonCancelCall;
  protected Call call;
  private CallingListener listener;
  private Unbinder unbinder;
  /**
   * Set once CALLEE_RINGED arrives; onResume uses it to pick the ring tone over the waiting tone,
   * so the right tone returns after a pause.
   */
  private boolean calleRinged;
  private MediaPlayer phoneRingPlayer;
  private AudioManager audioManager;
  /**
   * Music stream volume saved just before playRingtone changes it; stopRingAndVibrate puts it
   * back.
   */
  private int musicVolume;
  private Vibrator vibrator;
  private Handler handler;
  private boolean shouldContinueCheckingCallValidity = false;
  /**
   * Each run logs and, while the flag is true, posts itself again 10000 ms later, so it repeats
   * until the flag goes false or onDestroyView removes it.
   */
  private Runnable callChecker = new Runnable() {
    @Override public void run() {
      Timber.d("Will call checkCall API");
      if (shouldContinueCheckingCallValidity) {
        //repeat if needed
        handler.postDelayed(this, 10000);
      }
    }
  };

  /**
   * isVideoCall picks the concrete subclass; both get the same argument bundle, so onViewReady
   * works the same for either.
   */
  public static CallingFragment newInstance(@NonNull Call call) {
    CallingFragment fragment = null;
    if (call.isVideoCall()) {
      fragment = new VideoCallingFragment();
    } else {
      fragment = new VoiceCallingFragment();
    }
    Bundle args = new Bundle();
    args.putParcelable(CALL_DATA, call);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Activity activity = getActivity();
    // A host that does not implement CallingListener fails here at attach time rather than at the
    // first button press.
    if (activity != null && activity instanceof CallingListener) {
      listener = (CallingListener) getActivity();
    } else {
      throw new RuntimeException(
          "Please implement CallingFragment.CallingListener to use CallingFragment");
    }
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, getView());
    // Only newInstance sets this argument, so null means the fragment was built some other way.
    call = getArguments().getParcelable(CALL_DATA);

    if (call == null) {
      throw new RuntimeException("Please call CallingFragment.newInstance to use CallingFragment");
    }

    // The name shown is always the other party: the callee when this user placed the call, the
    // caller otherwise.
    callerName.setText(call.isIAmCaller() ? call.getCalleeName() : call.getCallerName());
    callRate.setText(String.format(AndroidUtilities.getString(R.string.per_minute), CurrencyFormater.format(call.getCallRate())));

    // The man placeholder is used only for a gender equal to "male" ignoring case; any other
    // value, null included, gets the women placeholder.
    if (call.isIAmCaller()) {
      if ("male".equalsIgnoreCase(call.getCalleeGender())) {
        callerAvatar.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_man);
        background.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_man);
      } else {
        callerAvatar.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_women);
        background.setImageUrl(call.getCalleeAvatar(), R.drawable.ph_thumbnail_women);
      }
    } else {
      if ("male".equalsIgnoreCase(call.getCallerGender())) {
        callerAvatar.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_man);
        background.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_man);
      } else {
        callerAvatar.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_women);
        background.setImageUrl(call.getCallerAvatar(), R.drawable.ph_thumbnail_women);
      }
    }

    callState.setText(call.isIAmCaller() ? getString(R.string.connecting)
        : getString(R.string.incoming_call));

    // The outgoing side gets only the cancel button, the incoming side only the accept/end
    // container.
    receiveButtonContainer.setVisibility(call.isIAmCaller() ? View.GONE : View.VISIBLE);
    buttonCancelCall.setVisibility(call.isIAmCaller() ? View.VISIBLE : View.GONE);

    // playRingtone and stopRingAndVibrate read the ringer mode and stream volumes through this.
    audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Tells the host first, then silences tone and vibration and stops the check from rescheduling.
   */
  @OnClick(R.id.button_accept_call) public void acceptCall() {
    listener.onCallingAccepted();
    stopRingAndVibrate();
    phoneRingPlayer.stop();
    shouldContinueCheckingCallValidity = false;
  }

  /**
   * Bound to both the end and the cancel button; same cleanup as acceptCall, but reports a
   * rejection.
   */
  @OnClick({ R.id.button_end_call, R.id.button_cancel_call }) public void rejectCall() {
    listener.onCallingRejected();
    stopRingAndVibrate();
    phoneRingPlayer.stop();
    shouldContinueCheckingCallValidity = false;
  }

  @Override public void onStart() {
    Timber.d("onStart");
    super.onStart();

    // A new Handler is made on each start and the first check is queued 10 s out.
    shouldContinueCheckingCallValidity = true;
    handler = new Handler();
    handler.postDelayed(callChecker, 10000);
  }

  /**
   * JOINING_SUCCEEDED shows the connecting text with "..." appended. CALLEE_RINGED swaps the
   * waiting tone for the ring tone and records it. Other states change nothing.
   */
  @Subscribe public void onCallingEvent(CallStates eventStatus) {
    switch (eventStatus) {
      case JOINING:
        callState.setText(R.string.connecting);
        break;
      case JOINING_SUCCEEDED:
        callState.setText(String.format("%s...", getString(R.string.connecting)));
        break;
      case CALLEE_RINGED:
        callState.setText(R.string.calling);
        calleRinged = true;
        playRingtone(R.raw.phone_ring);
        break;
    }
  }

  @Override public void onResume() {
    Timber.d("onResume");
    super.onResume();
    // Guarded because EventBus rejects registering the same subscriber twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    if (calleRinged) {
      playRingtone(R.raw.phone_ring);
    } else {
      playRingtone(R.raw.phone_waiting);
    }
  }

  /**
   * Stops and releases any previous player before creating a looping one. Silent mode plays nothing.
   * Vibrate mode repeats 500 ms off, 500 ms on.
   */
  public void playRingtone(int id) {
    if (phoneRingPlayer != null) {
      stopRingAndVibrate();
      phoneRingPlayer.release();
    }
    phoneRingPlayer = MediaPlayer.create(getActivity(), id);
    phoneRingPlayer.setLooping(true);
    if (!phoneRingPlayer.isPlaying()) {
      Timber.d("Try to play ringtone....");
      switch (audioManager.getRingerMode()) {
        case AudioManager.RINGER_MODE_SILENT:
          break;
        case AudioManager.RINGER_MODE_VIBRATE:
          Timber.d("Vibrating.......");
          vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
          // Repeat index 0 loops the pattern until stopRingAndVibrate cancels it.
          vibrator.vibrate(new long[] { 500, 500 }, 0);
          break;
        case AudioManager.RINGER_MODE_NORMAL:
          Timber.d("Ringing.......");
          int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
          int maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
          musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          // Scales the ring level onto the music stream's range, e.g. ring 5 of max 7 with music
          // max 15 gives 5*15/7 = 10 by integer division.
          final int calculatedVolume = ringVolume * maxMusicVolume / maxRingVolume;
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calculatedVolume,
              AudioManager.FLAG_PLAY_SOUND);

          // Playback starts 800 ms later; an IllegalStateException, such as from a player stopped
          // or released in the meantime, is only printed.
          new Handler().postDelayed(() -> {
            Timber.d("Volume: " + calculatedVolume);
            try {
              phoneRingPlayer.start();
            } catch (IllegalStateException e) {
              e.printStackTrace();
            }
          }, 800);
          break;
      }
    }
  }

  @Override public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  public void stopRingAndVibrate() {
    // The saved music volume is restored only while the player is playing; vibration is cancelled
    // either way.
    if (phoneRingPlayer.isPlaying()) {
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume,
          AudioManager.FLAG_PLAY_SOUND);
      phoneRingPlayer.stop();
    }
    if (vibrator != null) vibrator.cancel();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Removes any queued check so it cannot run after the view is gone.
    handler.removeCallbacks(callChecker);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Final cleanup: silences, stops rescheduling, releases the player and clears the bindings
    // made in onViewReady.
    stopRingAndVibrate();
    shouldContinueCheckingCallValidity = false;
    if (phoneRingPlayer != null) {
      phoneRingPlayer.release();
    }
    unbinder.unbind();
  }

  /**
   * Implemented by the hosting activity; each method is called once per button press, before the
   * tone stops.
   */
  public interface CallingListener {
    void onCallingAccepted();

    void onCallingRejected();
  }
}

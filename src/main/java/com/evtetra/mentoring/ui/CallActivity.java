/*
 * Runs one audio or video call screen from ringing to the end. It reads a Call from the launching
 * intent and shows CallingFragment while ringing. A caller first creates the session on the server
 * and listens on Pusher; a callee builds OpentokApi at once but starts it only after accepting.
 * When the remote view arrives, CallFragment replaces CallingFragment. Shared flags (iceConnected,
 * callWasAccepted, callWasDisconnected, isWaitingForIceConnected) tie the timers, listeners and
 * EventBus events together, and the call-ending paths run through disconnect, which does its
 * teardown once.
 */
package com.evtetra.mentoring.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opentok.android.AudioDeviceManager;
import com.opentok.android.BaseAudioDevice;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.CallDisconnectReason;
import com.evtetra.mentoring.data.model.CallStates;
import com.evtetra.mentoring.data.remote.OpentokApi;
import com.evtetra.mentoring.data.remote.PusherApi;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.CallEvent;
import com.evtetra.mentoring.service.CallService;
import com.evtetra.mentoring.ui.dialog.CallSummaryDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;
import com.evtetra.mentoring.ui.fragment.CallFragment;
import com.evtetra.mentoring.ui.fragment.CallingFragment;
import com.evtetra.mentoring.ui.view.PercentFrameLayout;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.AudioDevice;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;
import id.zelory.benih.util.BenihUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class CallActivity extends BenihActivity implements CallingFragment.CallingListener,
        CallFragment.CallListener,
        OpentokApi.Listener, CallSummaryDialog.Listener {
    /**
     * Key shared by generateIntent, which writes the Call, and onViewReady, which reads it back as
     * a Parcelable.
     */
    private static final String EXTRA_CALL_DATA = "call_data";

    /**
     * Preview values for PercentFrameLayout.setPosition. The CONNECTING set (0, 0, 100, 100)
     * matches the REMOTE set and is used while only the local side is shown.
     */
    private static final int LOCAL_X_CONNECTING = 0;
    private static final int LOCAL_Y_CONNECTING = 0;
    private static final int LOCAL_WIDTH_CONNECTING = 100;
    private static final int LOCAL_HEIGHT_CONNECTING = 100;
    /**
     * The CONNECTED set gives a box a quarter as wide and high as the CONNECTING one, at 72, 48.
     */
    private static final int LOCAL_X_CONNECTED = 72;
    private static final int LOCAL_Y_CONNECTED = 48;
    private static final int LOCAL_WIDTH_CONNECTED = 25;
    private static final int LOCAL_HEIGHT_CONNECTED = 25;
    /**
     * Replaces LOCAL_Y_CONNECTED (48 becomes 72) while the call controls are hidden, so the
     * preview moves lower.
     */
    private static final int LOCAL_Y_CONNECTED_BOTTOM = 72;
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;

    /**
     * Id of the ongoing notification; disconnect and onDestroy both cancel it by this id.
     */
    public static final int ON_GOING_NOTIF_ID = 1234987;

    @BindView(R.id.previewViewContainer) PercentFrameLayout previewViewContainer;
    @BindView(R.id.remoteViewContainer) PercentFrameLayout remoteViewContainer;

    /**
     * For a caller this stays null until initCallSession succeeds, which is why disconnect checks
     * it for null.
     */
    private OpentokApi opentokApi;

    private CallingFragment callingFragment;
    private CallFragment callFragment;
    private MediaPlayer hangupTone;
    private AudioManager audioManager;
    /**
     * -1 means the music volume was not touched; playHangupTone stores the real value and
     * onDestroy restores it only when it is 0 or more.
     */
    private int musicVolume = -1;

    private Call call;

    /**
     * Set only by a callee that accepted, so the 20 second timer in activateAutoDisconnectTimer
     * fires only for that case.
     */
    private boolean isWaitingForIceConnected = false;
    /**
     * Becomes true on the first onRemoteViewReady and stops both auto-disconnect timers from
     * ending the call.
     */
    private boolean iceConnected;
    private boolean callControlFragmentVisible = true;
    /**
     * Set once by showCallFragment; disconnect uses it to choose between the summary dialog and
     * the ringing-stage exit.
     */
    private boolean callWasAccepted = false;
    /**
     * Guards disconnect so its teardown, tone and dialogs run at most once, even when timers,
     * server events and OpenTok errors overlap.
     */
    private boolean callWasDisconnected = false;

    public static Intent generateIntent(Context context, Call call) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra(EXTRA_CALL_DATA, call);
        return intent;
    }

    /**
     * Adds the window flags before the layout id is returned, so the call screen can appear over
     * the lock screen and keep the display on.
     */
    @Override protected int getResourceLayout() {
        // Allow activity showing even if phone is locked
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        return R.layout.activity_call;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // With no Call extra the activity finishes at once and no fragment, API object or timer is
        // created.
        call = getIntent().getParcelableExtra(EXTRA_CALL_DATA);
        if (call == null) {
            finish();
        } else {
            // Starts CallService only if it is not already running, so reopening the screen does
            // not start a second one.
            if (!BenihUtils.isMyServiceRunning(this, CallService.class)) {
                Timber.d("CallService not running, starting new CallService...");
                startService(new Intent(this, CallService.class));
            }

            // Initialize component
            callingFragment = CallingFragment.newInstance(call);
            callFragment = CallFragment.newInstance(call);

            // The ongoing notification is posted before the fragments are shown, so the call stays
            // reachable from the shade right away.
            showOnGoingCallNotification();
            requestCameraPermission();
            requestAudioPermission();

            // Show calling fragment first
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.call_fragment_container, callingFragment);
            ft.commit();

            // Set audio device
            AudioDeviceManager.setAudioDevice(new AudioDevice(this, call.isVideoCall() ? BaseAudioDevice.OutputMode.SpeakerPhone : BaseAudioDevice.OutputMode.Handset));

            // A caller must first get the room id and token from the server. A callee already has
            // them in the Call extra.
            if (call.isIAmCaller()) {
                initCallSession();
                listenPusherEvent();
            } else {
                Timber.d("Consumer is not caller...");
                // Built but not started: opentokApi.start runs only in onCallingAccepted, after
                // the user picks up.
                opentokApi = new OpentokApi(this, call.getRoomId(), call.getRoomToken());
                opentokApi.setListener(this);
            }

            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Created here so that disconnect always has a tone to play once the activity is set
            // up.
            hangupTone = MediaPlayer.create(this, R.raw.phone_hangup);
            hangupTone.setLooping(false);

            // Activate auto disconnect timer when call timed out
            int timeOut = 45000;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (!iceConnected && !callWasDisconnected) {
                    Timber.d("Call disconnected after 45 seconds of missed call...");
                    disconnect(CallDisconnectReason.TIMED_OUT);
                    notifyServerCallWasCanceledOrRejected();
                }
            }, timeOut);
        }
    }

    /**
     * Subscribes to the user's own Pusher channel on a new thread, bound to the activity
     * lifecycle. Only CALLEE_RINGED and CALLEE_REJECTED are acted on, and other events are
     * ignored. A rejection both updates the calling UI over EventBus and ends the call.
     */
    private void listenPusherEvent() {
        Timber.d("Pusher begins to be initiated...");
        PusherApi.getInstance()
                // Initialize pusher
                .getChannelEvents(LocalDataManager.getInstance().getAccountInfo()
                        .getUserChannel())
                .compose(BenihScheduler.pluck()
                        .applySchedulers(BenihScheduler.Type.NEW_THREAD))
                .compose(bindToLifecycle())
                .subscribe(channelEvent -> {
                    // Logged for each event received, not just the first.
                    Timber.d("Pusher initiated successfully...");
                    if (channelEvent.first == PusherApi.ChannelEvent.CALLEE_RINGED) {
                        Timber.d("Callee ringed...");
                        EventBus.getDefault().post(CallStates.CALLEE_RINGED);
                    } else if (channelEvent.first == PusherApi.ChannelEvent.CALLEE_REJECTED) {
                        Timber.d("Callee rejects...");
                        EventBus.getDefault().post(CallStates.CALLEE_REJECTED);
                        disconnect(CallDisconnectReason.REJECTED);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Posts JOINING and asks the server to set up the call. On success the returned Call replaces
     * the field before startCommunication reads its room id and token. After that
     * JOINING_SUCCEEDED is posted.
     */
    @SuppressLint("CheckResult") private void initCallSession() {
        Timber.d("Call session begins to be initiated...");
        EventBus.getDefault().post(CallStates.JOINING);
        QonsumerApi.getInstance()
                .initializeCall(call)
                .compose(BenihScheduler.pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(call -> {
                    Timber.d("Call session initiated successfully...");
                    // Save fetched data to object
                    this.call = call;
                    startCommunication();
                    EventBus.getDefault().post(CallStates.JOINING_SUCCEEDED);
                }, throwable -> {
                    Timber.e("Error while initializing call session...");
                    Timber.e(throwable.getMessage());
                    throwable.printStackTrace();
                    // An error message containing "balance" ends the call as NOT_ENOUGH_BALANCE.
                    // Because the call was never accepted, disconnect then shows the top-up
                    // dialog.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
                        Timber.e("Call session ended because of not enough balance...");
                        disconnect(CallDisconnectReason.NOT_ENOUGH_BALANCE);
                    } else {
                        Timber.e("Call session ended because of unknown cause...");
                        // A null message skips the toast and still ends as NETWORK_ERROR. For
                        // example, "callee is busy" is shown with the consultant_name string in
                        // place of "callee".
                        if (throwable.getMessage() != null) {
                            Toast.makeText(this, throwable.getMessage()
                                    .replace("callee", getString(R.string.consultant_name)), Toast.LENGTH_SHORT)
                                    .show();
                        }
                        disconnect(CallDisconnectReason.NETWORK_ERROR);
                    }
                });
    }

    /**
     * Must run after initCallSession has stored the server's Call, because the room id and token
     * come from that response.
     */
    private void startCommunication() {
        opentokApi = new OpentokApi(this, call.getRoomId(), call.getRoomToken());
        opentokApi.setListener(this);
        opentokApi.start();
    }

    /**
     * Fire-and-forget server calls with no bindToLifecycle, unlike the other requests, so they are
     * not tied to the activity. The result is ignored and errors are only printed.
     */
    private void notifyServerCallWasCanceledOrRejected() {
        Timber.d("Consumer begins to notify server that the call was canceled or rejected...");
        if (call.isIAmCaller()) {
            QonsumerApi.getInstance()
                    .cancelCall(call)
                    .compose(BenihScheduler.pluck()
                            .applySchedulers(BenihScheduler.Type.IO))
                    .subscribe(aVoid -> {
                    }, Throwable::printStackTrace);
        } else {
            QonsumerApi.getInstance()
                    .rejectCall(call)
                    .compose(BenihScheduler.pluck()
                            .applySchedulers(BenihScheduler.Type.IO))
                    .subscribe(aVoid -> {
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Ongoing and not auto-cancelled, so it stays until ON_GOING_NOTIF_ID is cancelled. Tapping it
     * opens CallActivity again through a PendingIntent with request code 0.
     */
    private void showOnGoingCallNotification() {
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, CallActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(getApplicationContext()).setContentTitle(AndroidUtilities.getString(R.string.call_notification_title))
                .setContentText(AndroidUtilities.getString(R.string.call_notification_on_going))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManagerCompat.from(this).notify(ON_GOING_NOTIF_ID, notification);
    }

    /**
     * Posted under the callee's id, so missed calls from different callees get separate
     * notifications. Tapping it opens ConsultationActivity and clears it.
     */
    private void showMissedCallNotification() {
        Timber.d("Call session ended because of not enough balance...");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, ConsultationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this).setContentTitle(AndroidUtilities.getString(R.string.call_notification_title))
                .setContentText(String.format(AndroidUtilities.getString(R.string.call_notification_missed), call.getCalleeName()))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManagerCompat.from(this).notify(call.getCalleeId(), notification);
    }

    /**
     * onResume runs on every return to the foreground, so the isRegistered check prevents
     * registering twice; onDestroy unregisters.
     */
    @Override public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /*
     *
     * Calling Fragment Listener
     *
     * */
    @Override public void onCallingAccepted() {
        // Only a callee acts here. It tells the server it accepted, starts the OpenTok session
        // built in onViewReady, and arms a 20 second timer. A caller's session is already started
        // from initCallSession.
        if (!call.isIAmCaller()) {
            isWaitingForIceConnected = true;
            // Notify backend since the consumer accepted to join the call
            QonsumerApi.getInstance()
                    .acceptCall(call)
                    .compose(BenihScheduler.pluck()
                            .applySchedulers(BenihScheduler.Type.IO))
                    .compose(bindToLifecycle())
                    .subscribe(aVoid -> {
                    }, Throwable::printStackTrace);

            // Start opentok session
            opentokApi.start();

            activateAutoDisconnectTimer(20000L);
        }
    }

    /**
     * The server is told first, then the call ends as CANCELED for a caller or REJECTED for a
     * callee.
     */
    @Override public void onCallingRejected() {
        notifyServerCallWasCanceledOrRejected();
        if (call.isIAmCaller()) {
            disconnect(CallDisconnectReason.CANCELED);
        } else {
            disconnect(CallDisconnectReason.REJECTED);
        }
    }

    /**
     * Called on each onRemoteViewReady. The callWasAccepted check makes the fragment swap happen
     * only once.
     */
    private void showCallFragment() {
        if (!callWasAccepted) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(callingFragment);
            ft.add(R.id.call_fragment_container, callFragment);
            ft.commit();
            callWasAccepted = true;
        }
    }

    /*
     *
     * Call Fragment Listener
     *
     * */
    @Override public void onSpeakerToggle(boolean speakerOn) {
        // Changes the output mode of the audio device set in onViewReady.
        AudioDeviceManager.getAudioDevice()
                .setOutputMode(speakerOn ? BaseAudioDevice.OutputMode.SpeakerPhone : BaseAudioDevice.OutputMode.Handset);
    }

    @Override public void onMicToggle(boolean micOn) {
        opentokApi.enableLocalMedia(OpentokApi.MediaType.AUDIO, micOn);
    }

    @Override public void onVideoToggle(boolean videoOn) {
        opentokApi.enableLocalMedia(OpentokApi.MediaType.VIDEO, videoOn);
    }

    @Override public void onCameraSwitch(boolean frontCamera) {
        opentokApi.swapCamera();
    }

    /**
     * Asks the server whether the call must stop. true ends it as NOT_ENOUGH_BALANCE, false leaves
     * it running, and a failed request ends it as NETWORK_ERROR.
     */
    @SuppressLint("CheckResult") @Override public void onChargeControl() {
        Timber.d("onChargeControl");
        QonsumerApi.getInstance()
                .chargeControl(call)
                .compose(BenihScheduler.pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(shouldStop -> {
                    if (shouldStop) {
                        Timber.d("Stop chargeControl");
                        disconnect(CallDisconnectReason.NOT_ENOUGH_BALANCE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    disconnect(CallDisconnectReason.NETWORK_ERROR);
                });
    }

    @Override public void onCallHangUp(long callDurationInSeconds) {
        // Reports the duration given by CallFragment. disconnect runs right away without waiting
        // for the response.
        QonsumerApi.getInstance()
                .hangupCall(call, callDurationInSeconds)
                .compose(BenihScheduler.pluck()
                        .applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                }, Throwable::printStackTrace);
        disconnect(CallDisconnectReason.HUNG_UP);
    }

    @OnClick({
                     R.id.previewViewContainer, R.id.remoteViewContainer
             }) public void toggleCallControlFragmentVisibility() {
        // Taps do nothing before the remote view has arrived or before CallFragment is attached.
        if (!iceConnected || !callFragment.isAdded()) { return; }
        this.callControlFragmentVisible = !callControlFragmentVisible;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (callControlFragmentVisible) {
            ft.show(callFragment);
            // With an empty preview container getChildAt(0) returns null, and the resulting
            // exception is caught so the toggle still commits.
            try {
                previewViewContainer.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
                previewViewContainer.getChildAt(0).requestLayout();
            } catch (NullPointerException e) {
            }
        } else {
            // Hiding the controls moves the preview from y 48 to y 72.
            ft.hide(callFragment);
            try {
                previewViewContainer.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED_BOTTOM, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
                previewViewContainer.getChildAt(0).requestLayout();
            } catch (NullPointerException e) {
            }
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.commit();
    }

    @Subscribe public void onCallEvent(CallEvent callEvent) {
        // Only events for this call's room are handled. The END event that disconnect posts also
        // reaches this subscriber and falls to default.
        if (callEvent.getRoomId()
                .equals(this.call.getRoomId()))
            switch (callEvent.getEvent()) {
            case CANCELED:
                disconnect(CallDisconnectReason.CANCELED);
                break;
            case REJECTED:
                disconnect(CallDisconnectReason.REJECTED);
                break;
            default:
                break;
            }
    }

    /**
     * One-shot main-thread timer. It ends the call as NETWORK_ERROR only if the callee accepted
     * and still has no remote view when it fires.
     */
    private void activateAutoDisconnectTimer(long timeoutInMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (isWaitingForIceConnected && !iceConnected) {
                disconnect(CallDisconnectReason.NETWORK_ERROR);
            }
        }, timeoutInMillis);
    }

    /*
     *
     * OpentokApi Listener
     *
     * */
    @Override public void onError(String error) {
        // Any OpenTok error ends the call as NETWORK_ERROR.
        Timber.e(error);
        disconnect(CallDisconnectReason.NETWORK_ERROR);
    }

    @Override public void onQualityWarning(boolean warning) {
        if (warning) {
            // A toast is shown only when warning is true; false does nothing.
            Toast.makeText(this, AndroidUtilities.getString(R.string.call_toast_poor_connection), Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override public void onAudioOnly(boolean enabled) {
    }

    /**
     * Clears the container first, so a preview re-added by onRemoteViewReady is not added twice.
     * When added is false the container stays empty.
     */
    @Override public void onPreviewReady(View preview, boolean added) {
        previewViewContainer.removeAllViews();
        if (added) {
            // Local and remote video follow the call type, so an audio call sends and shows no
            // video.
            opentokApi.enableLocalMedia(OpentokApi.MediaType.VIDEO, call.isVideoCall());
            opentokApi.enableRemoteMedia(OpentokApi.MediaType.VIDEO, call.isVideoCall());
            // The preview fills the screen until a remote stream exists, then shrinks to the
            // CONNECTED box.
            if (opentokApi.isRemote()) {
                // shrink the size of the preview view
                previewViewContainer.setPosition(LOCAL_X_CONNECTED, LOCAL_Y_CONNECTED, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED);
            } else {
                // Expand the size of the preview view to fill space
                previewViewContainer.setPosition(LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING);
            }
            previewViewContainer.addView(preview);
            previewViewContainer.getChildAt(0)
                    .requestLayout();
            // Reapplies a video-off state after re-layout, since enableLocalMedia above turned
            // video back on for video calls.
            if (!opentokApi.getLocalVideo()) {
                // Keep local video off if it was disabled
                onVideoToggle(false);
            }
        }
    }

    @Override public void onRemoteViewReady(View remoteView, boolean added) {
        // Passes the existing preview back through onPreviewReady so it shrinks now that a remote
        // side exists.
        if (previewViewContainer.getChildCount() > 0) {
            // Re-apply the preview layout now that the remote side is present
            onPreviewReady(previewViewContainer.getChildAt(0), true);
        }
        // A removed remote view means the other side left, so the call ends as HUNG_UP.
        if (!added) {
            disconnect(CallDisconnectReason.HUNG_UP);
        } else {
            remoteViewContainer.removeAllViews();
            remoteViewContainer.setPosition(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT);
            remoteViewContainer.addView(remoteView);
            remoteViewContainer.getChildAt(0)
                    .requestLayout();
            remoteViewContainer.setClickable(true);
        }
        // Runs whether the view was added or removed. On removal, disconnect has already chosen
        // its dialog path before callWasAccepted can change here.
        iceConnected = true;
        showCallFragment();
    }

    /**
     * Sends the user to the home screen instead of finishing, so the call keeps running in the
     * background.
     */
    @Override public void onBackPressed() {
        // Send the app to the background instead of finishing the activity
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Called from CallSummaryDialog; this is how the accepted-call path finishes.
     */
    @Override public void onDismiss() {
        finish();
    }

    @Override protected void onDestroy() {
        Timber.d("onDestroy");
        // Undoes the registration from onResume. The notification is cancelled again in case
        // disconnect never ran.
        EventBus.getDefault().unregister(this);
        NotificationManagerCompat.from(this).cancel(ON_GOING_NOTIF_ID);
        super.onDestroy();
        if (hangupTone != null) { hangupTone.release(); }
        // Restores the music volume saved by playHangupTone. The check for 0 or more skips this
        // when the tone never played.
        if (audioManager != null && musicVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    private void disconnect(CallDisconnectReason reason) {
        // OpenTok is ended on every call, but the rest runs only once because of
        // callWasDisconnected.
        if (opentokApi != null) { opentokApi.end(); }
        if (!callWasDisconnected) {
            callWasDisconnected = true;
            NotificationManagerCompat.from(this).cancel(ON_GOING_NOTIF_ID);
            // Other subscribers learn that this room ended, and so does this activity, which
            // ignores END in onCallEvent.
            EventBus.getDefault().post(new CallEvent(call.getRoomId(), CallEvent.Event.END));

            playHangupTone();

            Timber.d("Disconnect, reason: " + reason);
            // A callee whose call never reached the connected screen gets a missed-call
            // notification.
            if (!call.isIAmCaller() && !callWasAccepted) { showMissedCallNotification(); }
            // After acceptance the timer stops and a summary dialog is shown, whose onDismiss
            // finishes. Any exception while doing this falls back to finishing at once.
            if (callWasAccepted) {
                try {
                    callFragment.stopCounting();
                    CallSummaryDialog.newInstance(this, call.getRoomId(), reason)
                            .show(getSupportFragmentManager(), "CallSummary");
                } catch (Exception e) {
                    finish();
                }
            } else {
                try {
                    callingFragment.stopRingAndVibrate();
                    // Before acceptance, only NOT_ENOUGH_BALANCE shows the top-up dialog. Either
                    // of its choices finishes the activity, and every other reason finishes
                    // directly.
                    if (reason == CallDisconnectReason.NOT_ENOUGH_BALANCE) {
                        TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
                            @Override public void openTopUp() {
                                startActivity(new Intent(CallActivity.this, TopUpActivity.class));
                                finish();
                            }

                            @Override public void onCancelled() {
                                finish();
                            }
                        })
                                .show(getSupportFragmentManager(), "TopUp Needed");
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    finish();
                }
            }
        }
    }

    /**
     * Plays on the music stream at a volume scaled from the ring volume. For example, ring 5 of 7
     * with a music maximum of 15 gives 5 * 15 / 7 = 10 by integer division.
     */
    private void playHangupTone() {
        if (!hangupTone.isPlaying()) {
            try {
                int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                int maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
                // The music volume is saved before it is changed, so onDestroy can put it back.
                musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxMusicVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int calculatedVolume = (ringVolume * maxMusicVolume) / maxRingVolume;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, calculatedVolume, AudioManager.FLAG_PLAY_SOUND);
                hangupTone.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends the call through the fragment that is showing: a reject while ringing, a hang-up once
     * connected. If that throws, the call is ended here as CANCELED.
     */
    @Override public void onNetworkStatePermissionDenied() {
        super.onNetworkStatePermissionDenied();
        try {
            if (!callWasAccepted) {
                callingFragment.rejectCall();
            } else {
                callFragment.endCall();
            }
        } catch (Exception e) {
            disconnect(CallDisconnectReason.CANCELED);
        }
    }
}

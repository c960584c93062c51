/*
 * Tracks a call's duration and reports to the charge control api while the call lasts. EventBus
 * call events set the room id and start or stop a one-second Handler loop. The loop recomputes
 * elapsed seconds from startTime and calls the api every ten seconds; the fields are shared by the
 * event handler and the loop.
 */
package com.evtetra.mentoring.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.CallEvent;

import id.zelory.benih.util.BenihScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Calls the charge control api periodically during a call
 * and keeps the call duration timer.
 */
public class CallService extends Service {

  private long startTime;
  /**
   * Whole seconds since startTime, refreshed on each tick of the loop.
   */
  private long callDurationInSeconds = 0;

  /**
   * Cleared on END; the next tick then neither reposts itself nor calls the api.
   */
  private boolean shouldContinueTimer = false;

  /**
   * Room id from the most recent event of any kind, used by every charge control request.
   */
  private String lastRoomId;

  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    Timber.i("Creating CallService");
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroy() {
    Timber.i("Service destroyed");
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onCallEvent(CallEvent callEvent) {
    Timber.i("Got event: " + callEvent);
    // Stored before the switch, so CANCELED or REJECTED events also change the room used by later
    // requests.
    lastRoomId = callEvent.getRoomId();
    switch (callEvent.getEvent()) {
      case START:
        startChargeControl();
        break;
      case END:
        stopChargeControl();
        break;
    }
  }

  /**
   * Start periodically calling the charge control api
   */
  private void startChargeControl() {
    Timber.i("Start charge control");
    callDurationInSeconds = 0;
    startTime = System.currentTimeMillis();
    shouldContinueTimer = true;
    // The Handler binds to the calling thread's Looper, so the START event must be delivered on a
    // thread that has one.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        final long currentTime = System.currentTimeMillis();
        // Elapsed time, not a tick count, decides the every-ten-seconds call: at 10000 ms, 10000 /
        // 1000 = 10 and 10 % 10 == 0, so the api is called.
        callDurationInSeconds = (currentTime - startTime) / 1000;
        if (shouldContinueTimer) {
          handler.postDelayed(this, 1000);
          if (callDurationInSeconds % 10 == 0) {
            callChargeControl();
          }
        }
      }
    }, 1000);

    // First request goes out at once; the loop adds more from the ten-second mark on.
    callChargeControl();
  }

  private void stopChargeControl() {
    Timber.i("Stop charge control");
    shouldContinueTimer = false;
  }

  private void callChargeControl() {
    Timber.i("Call charge control");
    QonsumerApi.getInstance()
        .chargeControl(lastRoomId)
        .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
        .subscribe(
            shouldStop ->
                Timber.i("Is need to stop: " + shouldStop), throwable -> {
              throwable.printStackTrace();
              Timber.e(throwable.getMessage());
            });
  }
}

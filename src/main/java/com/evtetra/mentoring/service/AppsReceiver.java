/*
 * Starts CallService from any broadcast this receiver gets, unless the utility reports that
 * service is already running, so repeated broadcasts don't restart it.
 */
package com.evtetra.mentoring.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.zelory.benih.util.BenihUtils;

public class AppsReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Start service
    if (!BenihUtils.isMyServiceRunning(context, CallService.class)) {
      context.startService(new Intent(context, CallService.class));
    }
  }
}

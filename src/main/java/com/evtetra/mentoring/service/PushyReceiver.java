/*
 * Logs every extra of each received broadcast under the class-name tag, one debug line per key,
 * without acting on them.
 */
package com.evtetra.mentoring.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class PushyReceiver extends BroadcastReceiver {
  private static final String TAG = PushyReceiver.class.getSimpleName();

  @Override public void onReceive(Context context, Intent intent) {
    printData(intent);
  }

  private void printData(Intent intent) {
    // Expects extras to be present; getExtras returns null for an intent without any.
    Bundle bundle = intent.getExtras();
    for (String key : bundle.keySet()) {
      Log.d(TAG, "Extra " + key + " -> " + bundle.get(key));
    }
  }
}

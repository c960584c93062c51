// Stand-in for Firebase Messaging 11.0.4's FirebaseMessagingService: nothing is received from
// outside; a message arrives only when code hands one to onMessageReceived().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the services that handle push messages.
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

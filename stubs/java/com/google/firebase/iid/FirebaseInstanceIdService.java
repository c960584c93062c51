// Stand-in for Firebase IID 11.0.4's FirebaseInstanceIdService: onTokenRefresh() runs only when
// code calls it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the services told about a new push token.
 */
public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

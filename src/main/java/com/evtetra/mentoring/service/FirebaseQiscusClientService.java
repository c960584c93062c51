/*
 * Logs each FCM message and passes it to the Qiscus base handler; a message that handler doesn't
 * claim is only logged again, with no further handling.
 */
package com.evtetra.mentoring.service;

import com.google.firebase.messaging.RemoteMessage;
import com.qiscus.sdk.service.QiscusFirebaseService;

import timber.log.Timber;

public class FirebaseQiscusClientService extends QiscusFirebaseService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("PN received: " + remoteMessage.getData());
        if (!handleMessageReceived(remoteMessage)) {
            Timber.d("PN received for apps: " + remoteMessage.getData());
        }
    }
}

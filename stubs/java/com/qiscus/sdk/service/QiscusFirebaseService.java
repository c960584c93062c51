// Stand-in for Qiscus Chat SDK 2.13's QiscusFirebaseService: a push carrying the "qiscus_sdk" data
// key belongs to the chat SDK. Comments live in the in-process service, so nothing else is done.
package com.qiscus.sdk.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Push handler of the chat SDK.
 */
public class QiscusFirebaseService extends FirebaseMessagingService {
    /**
     * True when the message is the chat SDK's (and so handled).
     */
    public static boolean handleMessageReceived(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("qiscus_sdk");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessageReceived(remoteMessage);
    }
}

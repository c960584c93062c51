/*
 * Lets the Qiscus base service handle an FCM token refresh, then logs the current token for
 * debugging.
 */
package com.evtetra.mentoring.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.qiscus.sdk.service.QiscusFirebaseIdService;

import timber.log.Timber;

public class FirebaseIdQiscusClientService extends QiscusFirebaseIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Timber.d("Fcm token: " + FirebaseInstanceId.getInstance().getToken());
    }
}

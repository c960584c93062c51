/*
 * Handles an FCM token refresh: saves the new token locally and, only for a logged-in user,
 * registers it with the backend.
 */
package com.evtetra.mentoring.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.util.BenihScheduler;

import timber.log.Timber;

public class FirebaseIdService extends FirebaseInstanceIdService {
  @Override public void onTokenRefresh() {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Timber.d("Refreshed token: " + refreshedToken);

    // Saved before the login check, so the token is stored even when no user is logged in.
    LocalDataManager.getInstance().setFcmToken(refreshedToken);
    // Register it on server
    sendRegistrationToServer(refreshedToken);
  }

  private void sendRegistrationToServer(String token) {
    if (LocalDataManager.getInstance().isLogged()) {
      // The response is ignored; failures only print a stack trace.
      QonsumerApi.getInstance()
          .registerFcmToken(token)
          .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
          .subscribe(aVoid -> {
          }, Throwable::printStackTrace);
    }
  }
}

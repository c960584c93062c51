// Stand-in for Facebook SDK 4's LoginManager. A login starts, for result, an intent with action
// "com.facebook.LOGIN" addressed to this app's own package (so nothing outside opens). The login
// result is only what whoever answers it hands back: RESULT_OK with the extras "access_token",
// "user_id", "name", "email", "picture" gives a LoginResult; RESULT_CANCELED a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Facebook log-in and log-out.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").setPackage(activity.getPackageName())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else if (data == null || data.getStringExtra("access_token") == null) {
                        callback.onError(new FacebookException("Login result has no access token"));
                    } else {
                        AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                                data.getStringExtra("user_id"), data.getStringExtra("name"),
                                data.getStringExtra("email"), data.getStringExtra("picture"));
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    }
                    return true;
                });
    }
}

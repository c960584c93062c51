// Stand-in for Google Play services auth 11.x's GoogleSignInApi. The sign-in intent names this
// app's own package, so it opens nothing outside; the account comes from the extras that whoever
// answers it puts in the result intent: "email", "displayName", "idToken", "photoUrl".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in calls. The last account signed in is kept until signOut or revokeAccess.
 */
public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private GoogleSignInAccount account;

    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
        GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options != null) {
            intent.putExtra("serverClientId", options.getServerClientId());
        }
        return intent;
    }

    public synchronized GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        String photo = data.getStringExtra("photoUrl");
        account = new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                data.getStringExtra("idToken"), photo == null ? null : Uri.parse(photo));
        return new GoogleSignInResult(account, new Status(Status.SUCCESS));
    }

    public synchronized OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        return new OptionalPendingResult<>(account == null
                ? new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_REQUIRED))
                : new GoogleSignInResult(account, new Status(Status.SUCCESS)));
    }

    public synchronized PendingResult<Status> signOut(GoogleApiClient client) {
        account = null;
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return signOut(client);
    }
}

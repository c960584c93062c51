// Stand-in for Google Play services auth 11.x's GoogleSignInAccount: holds what the sign-in
// result intent carried.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * A signed-in Google account.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final String idToken;
    private final Uri photoUrl;

    public GoogleSignInAccount(String email, String displayName, String idToken, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}

// Stand-in for Google Play services auth 11.x's GoogleSignInResult.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of a sign-in: an account on success.
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}

// Stand-in for Google Play services auth 11.x's GoogleSignInStatusCodes (the codes the sign-in
// stand-in answers with).
package com.google.android.gms.auth.api.signin;

/**
 * Status codes of a sign-in result.
 */
public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}

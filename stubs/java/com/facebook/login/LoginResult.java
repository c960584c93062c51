// Stand-in for Facebook SDK 4's LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A successful login.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

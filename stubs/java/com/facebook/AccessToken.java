// Stand-in for Facebook SDK 4's AccessToken. Besides the token it carries the user's own fields
// (id, name, email, picture URL), which the GraphRequest stand-in answers "/me" from.
package com.facebook;

/**
 * A Facebook access token and whose it is.
 */
public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final String name;
    private final String email;
    private final String pictureUrl;

    public AccessToken(String token, String userId, String name, String email, String pictureUrl) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}

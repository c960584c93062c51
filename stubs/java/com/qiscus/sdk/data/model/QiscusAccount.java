// Stand-in for Qiscus Chat SDK 2.13's QiscusAccount: the signed-in chat user (a Gson-friendly POJO).
package com.qiscus.sdk.data.model;

/**
 * A chat user account.
 */
public class QiscusAccount {
    private int id;
    private String email;
    private String avatar;
    private String token;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

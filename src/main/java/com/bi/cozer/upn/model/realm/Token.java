/*
 * A session token row with no primary key, kept one at a time by RealmDataManager.saveToken. The
 * getters read through realmGet$, so a managed Token returns its stored values.
 */
package com.bi.cozer.upn.model.realm;

import io.realm.RealmObject;
import io.realm.TokenRealmProxyInterface;

/**
 * Session token, parsed from the login and register answers and kept as the only stored Token.
 */
public class Token extends RealmObject implements TokenRealmProxyInterface {

    public String token;
    public int isActive;
    public int isVerified;

    public String getToken() {
        return this.realmGet$token();
    }

    public int getIsActive() {
        return this.realmGet$isActive();
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public int realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * isVerified has no getter and is read through realmGet$isVerified.
     */
    @Override
    public int realmGet$isVerified() {
        return this.isVerified;
    }

    @Override
    public void realmSet$isVerified(int isVerified) {
        this.isVerified = isVerified;
    }
}

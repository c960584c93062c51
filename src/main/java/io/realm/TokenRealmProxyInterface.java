package io.realm;

/**
 * Declares get/set pairs for the stored token string and its isActive and isVerified flags, both
 * held as int.
 */
public interface TokenRealmProxyInterface {
    public String realmGet$token();
    public void realmSet$token(String value);
    public int realmGet$isActive();
    public void realmSet$isActive(int value);
    public int realmGet$isVerified();
    public void realmSet$isVerified(int value);
}

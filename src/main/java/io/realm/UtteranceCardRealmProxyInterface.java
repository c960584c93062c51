package io.realm;

/**
 * Declares get/set pairs for a stored card with String id, category and image fields.
 */
public interface UtteranceCardRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}

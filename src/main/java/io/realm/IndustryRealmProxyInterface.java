package io.realm;

/**
 * Declares get/set pairs for a stored industry entry with three String fields: id, value and key.
 */
public interface IndustryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
}

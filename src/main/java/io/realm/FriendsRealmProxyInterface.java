package io.realm;

/**
 * Declares get/set pairs for a simpler stored friend entry whose five fields, generation included,
 * are all String.
 */
public interface FriendsRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$major();
    public void realmSet$major(String value);
    public String realmGet$generation();
    public void realmSet$generation(String value);
}

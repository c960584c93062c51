package io.realm;

/**
 * Declares get/set pairs for a stored news category with an int id and a String name.
 */
public interface NewsCategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

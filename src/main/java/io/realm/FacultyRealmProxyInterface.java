package io.realm;

/**
 * Declares get/set pairs for a stored faculty's String id and name.
 */
public interface FacultyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

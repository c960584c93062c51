package io.realm;

/**
 * Declares get/set pairs for the commenting user's String id, name, image, university and faculty.
 */
public interface UserCommentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$university();
    public void realmSet$university(String value);
    public String realmGet$faculty();
    public void realmSet$faculty(String value);
}

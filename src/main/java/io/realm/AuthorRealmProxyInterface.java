package io.realm;

/**
 * Accessor contract for the Author model. generation is a primitive int, while isVerified is
 * boxed and may be null.
 */
public interface AuthorRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$major();
    public void realmSet$major(String value);
    public String realmGet$university();
    public void realmSet$university(String value);
    public String realmGet$faculty();
    public void realmSet$faculty(String value);
    public int realmGet$generation();
    public void realmSet$generation(int value);
    public Integer realmGet$isVerified();
    public void realmSet$isVerified(Integer value);
}

package io.realm;

/**
 * Declares get/set pairs for one stored search result: String title, id, name, image, major,
 * generation and remark, plus an int type.
 */
public interface SearchRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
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
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * type is a primitive int, so it defaults to 0 and can never be null.
     */
    public int realmGet$type();
    public void realmSet$type(int value);
}

/*
 * Declares get/set pairs for the stored user profile. University, faculty and major are each kept
 * both as a display String and as a separate int id. Entry year, graduation year and poin are held
 * as String, next to the email, name, nim and image fields.
 */
package io.realm;

public interface ProfileRealmProxyInterface {
    /**
     * isVerified is an int, not a boolean, so any int value can be stored; callers decide which
     * values count as verified.
     */
    public int realmGet$isVerified();
    public void realmSet$isVerified(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nim();
    public void realmSet$nim(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$image_university();
    public void realmSet$image_university(String value);
    public String realmGet$university();
    public void realmSet$university(String value);
    /**
     * The int id fields cannot hold null, unlike the String name fields beside them.
     */
    public int realmGet$university_id();
    public void realmSet$university_id(int value);
    public String realmGet$faculty();
    public void realmSet$faculty(String value);
    public int realmGet$faculty_id();
    public void realmSet$faculty_id(int value);
    public String realmGet$major();
    public void realmSet$major(String value);
    public int realmGet$major_id();
    public void realmSet$major_id(int value);
    public String realmGet$year_entry();
    public void realmSet$year_entry(String value);
    public String realmGet$year_graduated();
    public void realmSet$year_graduated(String value);
    public String realmGet$poin();
    public void realmSet$poin(String value);
}

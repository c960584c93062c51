package io.realm;

/**
 * Declares get/set pairs for stored room details: an int chat type, target and user id strings, a
 * room id, a confirmed flag, a nullable Long type and a target email string.
 */
public interface RoomInfoRealmProxyInterface {
    public int realmGet$chatType();
    public void realmSet$chatType(int value);
    public String realmGet$cozerTargetId();
    public void realmSet$cozerTargetId(String value);
    public String realmGet$cozerUserId();
    public void realmSet$cozerUserId(String value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public boolean realmGet$isConfirmed();
    public void realmSet$isConfirmed(boolean value);
    /**
     * type is a boxed Long that may be null, while chatType is a primitive int; they are separate
     * fields.
     */
    public Long realmGet$type();
    public void realmSet$type(Long value);
    public String realmGet$sdkTargetEmail();
    public void realmSet$sdkTargetEmail(String value);
}

/*
 * Realm-persisted friend record holding profile fields, a chat type and a list of RoomInfo links.
 * getId and setId read and write the uuid field, so "id" and uuid are the same value.
 */
package id.com.braretec.chatlist.ui.model.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Friend extends RealmObject {

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * chatType and chatTypeAsString are stored separately; setting one never updates the other, so
     * callers keep them consistent.
     */
    private int chatType;
    private String chatTypeAsString;
    private String faculty;
    /**
     * Boxed Long, so an unset generation is null rather than 0.
     */
    private Long generation;
    private String image;
    private boolean isSdkRegistered;
    private String major;
    private String name;
    /**
     * RealmList so the linked RoomInfo objects are stored as a Realm relation; it stays null until
     * setRoomInfo is called.
     */
    private RealmList<RoomInfo> roomInfo;
    private String university;
    private String uuid;

    public int getChatType() {
        return chatType;
    }

    public String getChatTypeAsString() {
        return chatTypeAsString;
    }

    public void setChatTypeAsString(String chatTypeAsString) {
        this.chatTypeAsString = chatTypeAsString;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public Long getGeneration() {
        return generation;
    }

    public void setGeneration(Long generation) {
        this.generation = generation;
    }

    /**
     * Returns the uuid field.
     */
    public String getId() {
        return uuid;
    }

    public void setId(String id) {
        this.uuid = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hands back the stored RealmList typed as List, without copying, so changes made through it
     * alter the stored list.
     */
    public List<RoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RealmList<RoomInfo> roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }


    /**
     * The class has no setter for this flag, so its own code only reads it; a new unmanaged
     * instance reports false.
     */
    public boolean isSdkRegistered() {
        return isSdkRegistered;
    }
}

/*
 * Holds one skill entry: uuid, skill id and name, an int level, a certificate title, a
 * description, a visibility flag and attachment strings. writeToParcel flattens these into a
 * Parcel and the protected constructor behind CREATOR reads them back in the same order, so both
 * must change together. The level is an int here but a string in LevelSkill, so code moving a
 * value between the two has to convert it.
 */
package com.bi.cozer.upn.model.response.user.skill;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Skill of a user; passed as the "skill" extra.
 */
public class UserSkill implements Parcelable {

    private String uuid;
    private int skill_id;
    private String skill_name;
    /**
     * Parcelled with writeInt and not checked against any range.
     */
    private int level;
    private String title_certificate;
    private String description;
    private int is_allowed_to_public;
    private List<String> attachment;

    public UserSkill() {
    }

    public String getUuid() {
        return uuid;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle_certificate() {
        return title_certificate;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public List<String> getAttachment() {
        return attachment;
    }

    /**
     * Strings and ints alternate (uuid, skill_id, skill_name, level, and so on), so a reordered
     * read yields wrong values rather than a clear error. The attachments come last and are
     * rebuilt as a new list, or as null if null was written.
     */
    protected UserSkill(Parcel in) {
        this.uuid = in.readString();
        this.skill_id = in.readInt();
        this.skill_name = in.readString();
        this.level = in.readInt();
        this.title_certificate = in.readString();
        this.description = in.readString();
        this.is_allowed_to_public = in.readInt();
        this.attachment = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeInt(this.skill_id);
        dest.writeString(this.skill_name);
        dest.writeInt(this.level);
        dest.writeString(this.title_certificate);
        dest.writeString(this.description);
        dest.writeInt(this.is_allowed_to_public);
        dest.writeStringList(this.attachment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserSkill> CREATOR = new Creator<UserSkill>() {
        @Override
        public UserSkill createFromParcel(Parcel source) {
            return new UserSkill(source);
        }

        @Override
        public UserSkill[] newArray(int size) {
            return new UserSkill[size];
        }
    };
}

/*
 * Holds one test score: id, test name, score text, description, a visibility flag, and two Minat
 * values naming the related organisation and university. The scalar fields are parcelled first and
 * the two Minat objects after them, through writeParcelable. The protected constructor reads
 * everything back in that same order. The score stays a string, so no numeric parsing is done
 * here.
 */
package com.bi.cozer.upn.model.response.user.score;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.response.user.minat.Minat;

/**
 * Test score of a user; passed as the "score" extra.
 */
public class Score implements Parcelable {

    private String id;
    private String test_name;
    private String score;
    private String description;
    private int is_allowed_to_public;
    /**
     * organization and university share one type, so swapping their order on only one side would
     * silently exchange the two names.
     */
    private Minat organization;
    private Minat university;

    public Score() {
    }

    public String getId() {
        return id;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getScore() {
        return score;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_allowed_to_public() {
        return is_allowed_to_public;
    }

    public Minat getOrganization() {
        return organization;
    }

    public Minat getUniversity() {
        return university;
    }

    protected Score(Parcel in) {
        this.id = in.readString();
        this.test_name = in.readString();
        this.score = in.readString();
        this.description = in.readString();
        this.is_allowed_to_public = in.readInt();
        this.organization = in.readParcelable(Minat.class.getClassLoader());
        // Read after organization, just as it is written. Both use Minat's class loader, and
        // either may come back null if it was null when written.
        this.university = in.readParcelable(Minat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.test_name);
        dest.writeString(this.score);
        dest.writeString(this.description);
        dest.writeInt(this.is_allowed_to_public);
        dest.writeParcelable(this.organization, flags);
        dest.writeParcelable(this.university, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Score> CREATOR = new Creator<Score>() {
        @Override
        public Score createFromParcel(Parcel source) {
            return new Score(source);
        }

        @Override
        public Score[] newArray(int size) {
            return new Score[size];
        }
    };
}

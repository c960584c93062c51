/*
 * Bundles a university's profile rows and its timeline posts and lets them cross screens as one
 * Parcelable. writeToParcel writes the profile list and then the timeline list as typed lists. The
 * Parcel constructor rebuilds them in the same order, using the nested types' CREATORs. Each
 * ProfileUniversityBean flattens its own strings and ints. Each TimelineBean writes its PostBean,
 * whose layout and writing come from DetailPost.
 */
package com.bi.cozer.upn.model.response.university;

import android.os.Parcel;
import android.os.Parcelable;

import com.bi.cozer.upn.model.parcelable.DetailPost;

import java.util.List;

/**
 * University profile with its timeline; passed to its fragments under "timeline".
 */
public class ProfileUniversity implements Parcelable {

    /**
     * Held as a list; the getter returns it as is, null if never set, and there is no accessor for
     * a single profile.
     */
    private List<ProfileUniversityBean> profile_university;
    private List<TimelineBean> timeline;

    public ProfileUniversity() {
    }

    public List<ProfileUniversityBean> getProfile_university() {
        return profile_university;
    }

    public List<TimelineBean> getTimeline() {
        return timeline;
    }

    /**
     * Must read the lists in the order writeToParcel writes them. createTypedArrayList builds each
     * element with the nested type's CREATOR, and a list written as null comes back null rather
     * than empty.
     */
    protected ProfileUniversity(Parcel in) {
        this.profile_university = in.createTypedArrayList(ProfileUniversityBean.CREATOR);
        this.timeline = in.createTypedArrayList(TimelineBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element's contents without its class name, so the reader must
        // already know the element type; that is why the constructor names
        // ProfileUniversityBean.CREATOR and TimelineBean.CREATOR.
        dest.writeTypedList(this.profile_university);
        dest.writeTypedList(this.timeline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileUniversity> CREATOR = new Creator<ProfileUniversity>() {
        @Override
        public ProfileUniversity createFromParcel(Parcel source) {
            return new ProfileUniversity(source);
        }

        @Override
        public ProfileUniversity[] newArray(int size) {
            return new ProfileUniversity[size];
        }
    };

    /**
     * The university itself.
     */
    public static class ProfileUniversityBean implements Parcelable {

        private String university_name;
        private String logo;
        private String address;
        private String terms_conditions;
        private String status;
        private int year_founded;
        private int total_student;

        public ProfileUniversityBean() {
        }

        public String getUniversity_name() {
            return university_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getTerms_conditions() {
            return terms_conditions;
        }

        public String getStatus() {
            return status;
        }

        public int getYear_founded() {
            return year_founded;
        }

        public int getTotal_student() {
            return total_student;
        }

        /**
         * Reads five strings and then two ints, in the exact order writeToParcel below uses.
         * year_founded and total_student round-trip as 0 when never set.
         */
        protected ProfileUniversityBean(Parcel in) {
            this.university_name = in.readString();
            this.logo = in.readString();
            this.address = in.readString();
            this.terms_conditions = in.readString();
            this.status = in.readString();
            this.year_founded = in.readInt();
            this.total_student = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.university_name);
            dest.writeString(this.logo);
            dest.writeString(this.address);
            dest.writeString(this.terms_conditions);
            dest.writeString(this.status);
            dest.writeInt(this.year_founded);
            dest.writeInt(this.total_student);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProfileUniversityBean> CREATOR = new Creator<ProfileUniversityBean>() {
            @Override
            public ProfileUniversityBean createFromParcel(Parcel source) {
                return new ProfileUniversityBean(source);
            }

            @Override
            public ProfileUniversityBean[] newArray(int size) {
                return new ProfileUniversityBean[size];
            }
        };
    }

    /**
     * One timeline entry.
     */
    public static class TimelineBean implements Parcelable {

        /**
         * The entry's post; a null post is carried through writeParcelable and readParcelable as
         * null.
         */
        private PostBean post;

        public TimelineBean() {
        }

        public PostBean getPost() {
            return post;
        }

        protected TimelineBean(Parcel in) {
            // readParcelable reads the class name that writeParcelable stored and finds that
            // class's CREATOR through this class loader. A PostBean therefore comes back as a
            // PostBean, via PostBean.CREATOR.
            this.post = in.readParcelable(PostBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the runtime class name ahead of the contents, which lets the reading side
            // choose the matching CREATOR.
            dest.writeParcelable(this.post, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimelineBean> CREATOR = new Creator<TimelineBean>() {
            @Override
            public TimelineBean createFromParcel(Parcel source) {
                return new TimelineBean(source);
            }

            @Override
            public TimelineBean[] newArray(int size) {
                return new TimelineBean[size];
            }
        };

        /**
         * The post of a timeline entry.
         */
        public static class PostBean extends DetailPost {

            public PostBean() {
            }

            /**
             * Leaves all reading to DetailPost's Parcel constructor. PostBean adds no fields and
             * overrides no writeToParcel, so DetailPost's own writing and reading must stay in
             * step.
             */
            protected PostBean(Parcel in) {
                super(in);
            }

            /**
             * Declared here so that readParcelable, finding PostBean as the stored class name,
             * builds a PostBean rather than a DetailPost.
             */
            public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
                @Override
                public PostBean createFromParcel(Parcel source) {
                    return new PostBean(source);
                }

                @Override
                public PostBean[] newArray(int size) {
                    return new PostBean[size];
                }
            };
        }
    }
}

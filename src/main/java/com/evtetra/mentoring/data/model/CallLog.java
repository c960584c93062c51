/*
 * One entry in a call history list: caller details, chat and call room ids, rate, voucher,
 * duration, status flags and a list of callees, passed between components as a Parcelable. Type
 * puts the entry in one of three groups. The Parcel constructor and writeToParcel share one field
 * order, and userHasRated is left out of it. Equality and hashCode both use only the numeric id,
 * so two entries with the same id count as one in sets and maps.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class CallLog implements Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR always starts with false here.
     */
    private boolean userHasRated;

    /**
     * Must be non-null before writeToParcel, which calls type.toString().
     */
    private Type type;

    // Data fields
    private int id;
    private String callType;
    /**
     * Must be non-null before parcelling, because writeToParcel calls getTime() on it.
     */
    private Date callDate;
    private String callRoomId;
    private String chatRoomId;
    private int callerId;
    private String callerName;
    private String callerEmail;
    private String callerType;
    private String callerSpeciality;

    private String callerCity;
    private String callerImage;
    private boolean callerAvailable;
    private String callerGender;

    private double rate;
    private String voucherCode;

    private boolean videoCall;
    private long duration;

    private boolean rejected;
    private boolean archived;
    private int unread;

    private boolean chatOnly;
    /**
     * Like callDate, this must be non-null when the entry is parcelled.
     */
    private Date willBeArchived;

    private boolean isAdmin;
    private List<Callee> callees;

    /**
     * Leaves type, callDate and willBeArchived null, so all three must be set before the entry can
     * be written to a Parcel.
     */
    public CallLog() {
    }

    protected CallLog(Parcel in) {
        // The type is restored from its constant name. Enum.valueOf throws
        // IllegalArgumentException if the name has no matching constant.
        type = Type.valueOf(in.readString());
        id = in.readInt();
        callType = in.readString();
        // Dates travel as epoch milliseconds. A null callDate never reaches here, because writing
        // it would already have failed.
        callDate = new Date(in.readLong());
        callRoomId = in.readString();
        chatRoomId = in.readString();
        callerId = in.readInt();
        callerName = in.readString();
        callerEmail = in.readString();
        callerType = in.readString();
        callerSpeciality = in.readString();
        callerCity = in.readString();
        callerImage = in.readString();
        callerAvailable = in.readByte() != 0;
        // The field order must match writeToParcel exactly. callerGender comes after the
        // availability byte here, as it does on the write side.
        callerGender = in.readString();
        rate = in.readDouble();
        voucherCode = in.readString();
        videoCall = in.readByte() != 0;
        duration = in.readLong();
        rejected = in.readByte() != 0;
        archived = in.readByte() != 0;
        unread = in.readInt();
        chatOnly = in.readByte() != 0;
        // willBeArchived is always rebuilt as a Date, even when it only holds a placeholder time.
        willBeArchived = new Date(in.readLong());
        isAdmin = in.readByte() != 0;
        // Rebuilds the callees with Callee.CREATOR; this pairs with writeTypedList in
        // writeToParcel.
        callees = in.createTypedArrayList(Callee.CREATOR);
    }

    public boolean isUserHasRated() {
        return userHasRated;
    }

    public void setUserHasRated(boolean userHasRated) {
        this.userHasRated = userHasRated;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public Date getCallDate() {
        return callDate;
    }

    public void setCallDate(Date callDate) {
        this.callDate = callDate;
    }

    public String getCallRoomId() {
        return callRoomId;
    }

    public void setCallRoomId(String callRoomId) {
        this.callRoomId = callRoomId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public int getCallerId() {
        return callerId;
    }

    public void setCallerId(int callerId) {
        this.callerId = callerId;
    }

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public String getCallerEmail() {
        return callerEmail;
    }

    public void setCallerEmail(String callerEmail) {
        this.callerEmail = callerEmail;
    }

    public String getCallerType() {
        return callerType;
    }

    public void setCallerType(String callerType) {
        this.callerType = callerType;
    }

    public String getCallerSpeciality() {
        return callerSpeciality;
    }

    public void setCallerSpeciality(String callerSpeciality) {
        this.callerSpeciality = callerSpeciality;
    }

    public String getCallerCity() {
        return callerCity;
    }

    public void setCallerCity(String callerCity) {
        this.callerCity = callerCity;
    }

    public String getCallerImage() {
        return callerImage;
    }

    public void setCallerImage(String callerImage) {
        this.callerImage = callerImage;
    }

    public boolean isCallerAvailable() {
        return callerAvailable;
    }

    public void setCallerAvailable(boolean callerAvailable) {
        this.callerAvailable = callerAvailable;
    }

    public String getCallerGender() {
        return callerGender;
    }

    public void setCallerGender(String callerGender) {
        this.callerGender = callerGender;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean isChatOnly() {
        return chatOnly;
    }

    public void setChatOnly(boolean chatOnly) {
        this.chatOnly = chatOnly;
    }

    public Date getWillBeArchived() {
        return willBeArchived;
    }

    public void setWillBeArchived(Date willBeArchived) {
        this.willBeArchived = willBeArchived;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * The parameter is named admin, but the field it sets is isAdmin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public List<Callee> getCallees() {
        return callees;
    }

    public void setCallees(List<Callee> callees) {
        this.callees = callees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order mirrors the Parcel constructor. type, callDate and willBeArchived are dereferenced
        // here and must be set.
        dest.writeString(type.toString());
        dest.writeInt(id);
        dest.writeString(callType);
        dest.writeLong(callDate.getTime());
        dest.writeString(callRoomId);
        dest.writeString(chatRoomId);
        dest.writeInt(callerId);
        dest.writeString(callerName);
        dest.writeString(callerEmail);
        dest.writeString(callerType);
        dest.writeString(callerSpeciality);
        dest.writeString(callerCity);
        dest.writeString(callerImage);
        dest.writeByte((byte) (callerAvailable ? 1 : 0));
        dest.writeString(callerGender);
        dest.writeDouble(rate);
        dest.writeString(voucherCode);
        dest.writeByte((byte) (videoCall ? 1 : 0));
        dest.writeLong(duration);
        dest.writeByte((byte) (rejected ? 1 : 0));
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeInt(unread);
        dest.writeByte((byte) (chatOnly ? 1 : 0));
        // Written near the end, after chatOnly, so the reader must take it at the same point.
        dest.writeLong(willBeArchived.getTime());
        dest.writeByte((byte) (isAdmin ? 1 : 0));
        // Written last, so the reader has to read the list after every scalar field.
        dest.writeTypedList(callees);
    }

    @Override
    public boolean equals(Object obj) {
        // Entries compare by id alone. For example, two logs with id 7 but different types or
        // dates are equal.
        return (obj instanceof CallLog) && this.id == ((CallLog) obj).id;
    }

    @Override
    public int hashCode() {
        // Returns the id, which keeps hashCode consistent with equals.
        return id;
    }

    @Override
    public String toString() {
        return "CallLog{" +
                "type=" + type +
                ", id=" + id +
                ", callType='" + callType + '\'' +
                ", callDate=" + callDate +
                ", callRoomId='" + callRoomId + '\'' +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", callerId=" + callerId +
                ", callerName='" + callerName + '\'' +
                ", callerEmail='" + callerEmail + '\'' +
                ", callerType='" + callerType + '\'' +
                ", callerSpeciality='" + callerSpeciality + '\'' +
                ", callerCity='" + callerCity + '\'' +
                ", callerImage='" + callerImage + '\'' +
                ", callerAvailable=" + callerAvailable +
                ", callerGender='" + callerGender + '\'' +
                ", rate=" + rate +
                ", voucherCode='" + voucherCode + '\'' +
                ", videoCall=" + videoCall +
                ", duration=" + duration +
                ", rejected=" + rejected +
                ", archived=" + archived +
                ", unread=" + unread +
                ", chatOnly=" + chatOnly +
                ", willBeArchived=" + willBeArchived +
                ", isAdmin=" + isAdmin +
                ", callees=" + callees +
                '}';
    }

    /**
     * The Parcelable framework uses this to rebuild entries and arrays of entries from a Parcel.
     */
    public static final Creator<CallLog> CREATOR = new Creator<CallLog>() {
        @Override
        public CallLog createFromParcel(Parcel in) {
            return new CallLog(in);
        }

        @Override
        public CallLog[] newArray(int size) {
            return new CallLog[size];
        }
    };

    /**
     * Constants are parcelled by name, so the writer and the reader must share the same constant
     * names.
     */
    public enum Type {
        CURRENT, PENDING, MISSED
    }
}

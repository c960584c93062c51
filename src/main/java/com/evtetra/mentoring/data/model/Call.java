/*
 * Holds the two parties and settings of one call, and passes them between Android components as a
 * Parcelable. There are two factories. generateCallFromMe builds an outgoing call: it fills the
 * caller side from the locally stored account and creates a new room id. generateCallToMe builds
 * an incoming call: it takes the room id it is given and fills the callee side from the account.
 * The Parcel constructor and writeToParcel must handle the fields in the same order, and equality
 * depends only on the room id.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.evtetra.mentoring.data.local.LocalDataManager;

import java.io.UnsupportedEncodingException;

public class Call implements Parcelable {

    /**
     * Neither factory sets roomToken, so it stays null until setRoomToken is called or a parcel
     * supplies it.
     */
    private String roomId, roomToken;
    private double callRate;

    private int callerId;
    private String callerName, callerEmail, callerAvatar, callerGender;

    private int calleeId;
    private String calleeName, calleeEmail, calleeAvatar, calleeGender;
    private boolean videoCall, consultationCall;

    /**
     * Private, so outside this class a Call can only come from the two factories or from CREATOR.
     */
    private Call() {
    }

    /**
     * Builds an outgoing call in which the current account is the caller. It needs
     * LocalDataManager to hold account info. calleeRate becomes the call's rate, and the room id
     * is created here instead of being passed in.
     */
    public static Call generateCallFromMe(int calleeId, String calleeName, String calleeEmail, String calleeAvatar,
                                           double calleeRate, String calleeGender, boolean isConsultation, boolean videoCall) {
        AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();

        Call call = new Call();
        // The room id is built from both emails and the consultation flag, plus a timestamp, so
        // repeated calls between the same two people get different ids.
        call.setRoomId(generateRoomId(accountInfo.getEmail(), calleeEmail, isConsultation));
        call.setCallRate(calleeRate);

        call.setCallerId(accountInfo.getId());
        call.setCallerName(accountInfo.getFullname());
        call.setCallerEmail(accountInfo.getEmail());
        call.setCallerAvatar(accountInfo.getImage());
        // The caller's gender is not taken from the account; the empty string keeps the field
        // non-null.
        call.setCallerGender("");

        call.setCalleeId(calleeId);
        call.setCalleeName(calleeName);
        call.setCalleeEmail(calleeEmail);
        call.setCalleeAvatar(calleeAvatar);
        call.setCalleeGender(calleeGender);

        call.setVideoCall(videoCall);
        call.setConsultationCall(isConsultation);

        return call;
    }

    /**
     * Builds an incoming call in which the current account is the callee. The room id comes from
     * the caller unchanged, so both sides refer to the same room.
     */
    public static Call generateCallToMe(String callRoomId, double callRate, int callerId, String callerName, String callerAvatar,
                                         String callerGender, boolean isConsultation, boolean videoCall) {
        AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();

        Call call = new Call();
        call.setRoomId(callRoomId);
        call.setCallRate(callRate);

        call.setCallerId(callerId);
        call.setCallerName(callerName);
        // This method has no caller email to use, so the field is filled with an empty string
        // instead of null.
        call.setCallerEmail("");
        call.setCallerAvatar(callerAvatar);
        call.setCallerGender(callerGender);

        call.setCalleeId(accountInfo.getId());
        call.setCalleeName(accountInfo.getFullname());
        call.setCalleeEmail(accountInfo.getEmail());
        call.setCalleeAvatar(accountInfo.getImage());
        call.setCalleeGender("");

        call.setVideoCall(videoCall);
        call.setConsultationCall(isConsultation);

        return call;
    }

    /**
     * Returns a prefix, then Base64 of "callerEmail#calleeEmail", then the current epoch millis,
     * joined by underscores. For example, a@x to b@y as a consultation gives "HL_<Base64 of
     * a@x#b@y>_<millis>". NO_PADDING drops trailing '=' and NO_WRAP keeps the id on one line.
     */
    private static String generateRoomId(String callerEmail, String calleeEmail, boolean isConsultation) {
        try {
            String data = callerEmail + "#" + calleeEmail;
            return (isConsultation ? "HL" : "LL") + "_" + Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_PADDING
                    | Base64.NO_WRAP) + "_" + System.currentTimeMillis();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. It is rethrown unchecked so callers need not declare it.
            e.printStackTrace();
            throw new RuntimeException("Error when trying to generate Room ID");
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public double getCallRate() {
        return callRate;
    }

    public void setCallRate(double callRate) {
        this.callRate = callRate;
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

    public String getCallerAvatar() {
        return callerAvatar;
    }

    public void setCallerAvatar(String callerAvatar) {
        this.callerAvatar = callerAvatar;
    }

    public String getCallerGender() {
        return callerGender;
    }

    public void setCallerGender(String callerGender) {
        this.callerGender = callerGender;
    }

    public int getCalleeId() {
        return calleeId;
    }

    public void setCalleeId(int calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeName() {
        return calleeName;
    }

    public void setCalleeName(String calleeName) {
        this.calleeName = calleeName;
    }

    public String getCalleeEmail() {
        return calleeEmail;
    }

    public void setCalleeEmail(String calleeEmail) {
        this.calleeEmail = calleeEmail;
    }

    public String getCalleeAvatar() {
        return calleeAvatar;
    }

    public void setCalleeAvatar(String calleeAvatar) {
        this.calleeAvatar = calleeAvatar;
    }

    public String getCalleeGender() {
        return calleeGender;
    }

    public void setCalleeGender(String calleeGender) {
        this.calleeGender = calleeGender;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    public boolean isConsultationCall() {
        return consultationCall;
    }

    public void setConsultationCall(boolean consultationCall) {
        this.consultationCall = consultationCall;
    }

    /**
     * True only when the account id equals callerId and the call is a consultation. A
     * non-consultation call placed by this account therefore returns false.
     */
    public boolean isIAmCaller() {
        return callerId == LocalDataManager.getInstance().getAccountInfo().getId() && consultationCall;
    }

    @Override
    public boolean equals(Object obj) {
        // Two calls are equal when their room ids match, whatever their other fields. This call's
        // roomId must be non-null.
        return (obj instanceof Call) && this.roomId.equals(((Call) obj).roomId);
    }

    /* Parcelable */

    protected Call(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. A field added to one
        // method must be added at the same position in the other, or every later value is read
        // wrongly.
        roomId = in.readString();
        roomToken = in.readString();
        callRate = in.readDouble();

        callerId = in.readInt();
        callerName = in.readString();
        callerEmail = in.readString();
        callerAvatar = in.readString();
        callerGender = in.readString();

        calleeId = in.readInt();
        calleeName = in.readString();
        calleeEmail = in.readString();
        calleeAvatar = in.readString();
        calleeGender = in.readString();

        // Booleans travel as one byte; any nonzero byte reads as true.
        videoCall = in.readByte() != 0;
        consultationCall = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back.
        dest.writeString(roomId);
        dest.writeString(roomToken);
        dest.writeDouble(callRate);

        dest.writeInt(callerId);
        dest.writeString(callerName);
        dest.writeString(callerEmail);
        dest.writeString(callerAvatar);
        dest.writeString(callerGender);

        dest.writeInt(calleeId);
        dest.writeString(calleeName);
        dest.writeString(calleeEmail);
        dest.writeString(calleeAvatar);
        dest.writeString(calleeGender);

        dest.writeByte((byte) (videoCall ? 1 : 0));
        dest.writeByte((byte) (consultationCall ? 1 : 0));
    }

    /**
     * The Parcelable framework uses this to rebuild single calls and arrays of calls from a
     * Parcel.
     */
    public static final Creator<Call> CREATOR = new Creator<Call>() {
        @Override
        public Call createFromParcel(Parcel in) {
            return new Call(in);
        }

        @Override
        public Call[] newArray(int size) {
            return new Call[size];
        }
    };

    @Override
    public String toString() {
        // Lists all fields, including the token and both emails.
        return "Call{" +
                "roomId='" + roomId + '\'' +
                ", roomToken='" + roomToken + '\'' +
                ", callRate=" + callRate +
                ", callerId=" + callerId +
                ", callerName='" + callerName + '\'' +
                ", callerEmail='" + callerEmail + '\'' +
                ", callerAvatar='" + callerAvatar + '\'' +
                ", callerGender='" + callerGender + '\'' +
                ", calleeId=" + calleeId +
                ", calleeName='" + calleeName + '\'' +
                ", calleeEmail='" + calleeEmail + '\'' +
                ", calleeAvatar='" + calleeAvatar + '\'' +
                ", calleeGender='" + calleeGender + '\'' +
                ", videoCall=" + videoCall +
                ", consultationCall=" + consultationCall +
                '}';
    }
}

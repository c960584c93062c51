/*
 * Holds the signed-in consumer's profile in fields that the Gson parser behind Bson fills straight
 * from JSON, so the field names must match the JSON keys. LocalDataManager saves the whole object
 * as JSON in preferences and reads the token back from it to decide whether anyone is signed in.
 * Profile screens change the editable fields through the setters, while id, token and the chat SDK
 * credentials have only getters and change only when a new JSON copy is parsed.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The signed-in consumer as the server sends it under "consumer". The token authorises later
 * requests; sdkEmail and sdkPassword are the chat SDK account; userChannel is the event channel.
 */
public class AccountInfo implements Parcelable {
    /**
     * Rebuilds the account from the single JSON string that writeToParcel wrote; every
     * non-transient field, sdkPassword and token included, travels inside that string.
     */
    public static final Creator<AccountInfo> CREATOR = new JsonCreator<>(AccountInfo.class);

    private int id;
    private String email, fullname, image, gender, city, phoneNumber, sdkEmail, sdkPassword, userChannel, token;
    private int age;
    /**
     * Null when the JSON has no date of birth; a primitive field missing from the JSON keeps its
     * zero value instead.
     */
    private Date dateOfBirth;
    private double latitude, longitude, balance;
    private boolean verified, firstLogin, registeredFromFacebook;

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSdkEmail() {
        return sdkEmail;
    }

    public String getSdkPassword() {
        return sdkPassword;
    }

    public String getUserChannel() {
        return userChannel;
    }

    /**
     * A null token means signed out, since LocalDataManager.isLogged tests exactly this value.
     */
    public String getToken() {
        return token;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean isRegisteredFromFacebook() {
        return registeredFromFacebook;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole account as one JSON string, and CREATOR parses it back with the same
     * parser, so a setter's change made before writing is carried along.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}

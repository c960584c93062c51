package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A balance movement: type "topup", "expense" (a call) or "prechat". amount is signed (negative
 * for spending); duration is in seconds; code is the coupon or transaction code.
 */
public class Transaction implements Parcelable {
    public static final Creator<Transaction> CREATOR = new JsonCreator<>(Transaction.class);

    private int id;
    private String type, code, fullName;
    private double amount, rate;
    private long duration;
    private Date datetime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getFullName() {
        return fullName;
    }

    public double getAmount() {
        return amount;
    }

    public double getRate() {
        return rate;
    }

    public long getDuration() {
        return duration;
    }

    public Date getDatetime() {
        return datetime;
    }

    /**
     * Fills what a row shows when the server left it out: "-" for a missing name or code, the
     * epoch for a missing date.
     */
    public void setUpField() {
        if (fullName == null) fullName = "-";
        if (code == null) code = "-";
        if (datetime == null) datetime = new Date(0);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }

    /**
     * The summary sent with a transaction list: total spent, current balance and the last top-up
     * date (null if none).
     */
    public static class Meta {
        public double totalExpense;
        public double currentBalance;
        public Date lastTopup;
    }
}

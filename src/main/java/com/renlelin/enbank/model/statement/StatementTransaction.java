/*
 * Parcelable record of one statement line received from the server, identified through
 * IdentifiableOnlineObject by its Long id. The Parcel constructor and writeToParcel must keep the
 * same field order: id, amount, desc, then transactionTime.
 */
package com.renlelin.enbank.model.statement;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

/**
 * One line of a card or deposit statement: a signed amount (positive is incoming), its
 * description and when it happened.
 */
public class StatementTransaction implements Parcelable, IdentifiableOnlineObject<Long> {
    /**
     * Boxed so that a missing id stays null; it is parcelled with writeValue and readValue for the
     * same reason.
     */
    @Expose
    private Long id;
    /**
     * A primitive long, so if the JSON lacks it the amount reads as 0.
     */
    @Expose
    private long amount;
    @Expose
    private String desc;
    @Expose
    private long transactionTime;

    protected StatementTransaction(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        amount = in.readLong();
        desc = in.readString();
        transactionTime = in.readLong();
    }

    @Override
    public Long getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(amount);
        dest.writeString(desc);
        dest.writeLong(transactionTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this CREATOR field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<StatementTransaction> CREATOR = new Creator<StatementTransaction>() {
        @Override
        public StatementTransaction createFromParcel(Parcel in) {
            return new StatementTransaction(in);
        }

        @Override
        public StatementTransaction[] newArray(int size) {
            return new StatementTransaction[size];
        }
    };
}

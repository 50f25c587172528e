/*
 * Carries the outcome of a card block request (a block time as a long, a message, a card number
 * string and a success flag) and lets it travel between Android components as a Parcelable. Fields
 * are read back from a parcel in the same order writeToParcel writes them.
 */
package com.renlelin.enbank.model.block;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CardBlockResponse implements Parcelable {

    public static final Creator<CardBlockResponse> CREATOR = new Creator<CardBlockResponse>() {
        @Override
        public CardBlockResponse createFromParcel(Parcel in) {
            return new CardBlockResponse(in);
        }

        @Override
        public CardBlockResponse[] newArray(int size) {
            return new CardBlockResponse[size];
        }
    };

    @Expose
    private long blockDate;

    @Expose
    private String message;

    @Expose
    private String pan;

    @Expose
    private boolean success;

    public CardBlockResponse() {
    }

    /**
     * Reads in writeToParcel's order: long, string, string, byte. Changing one side alone misreads
     * every later field.
     */
    protected CardBlockResponse(Parcel in) {
        blockDate = in.readLong();
        message = in.readString();
        pan = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written for success.
        success = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(blockDate);
        dest.writeString(message);
        dest.writeString(pan);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getBlockDate() {
        return blockDate;
    }

    public String getMessage() {
        return message;
    }

    public String getPan() {
        return pan;
    }

    public boolean isSuccess() {
        return success;
    }
}

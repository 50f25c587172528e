/*
 * Parcelable holder of one phone-number string, parcelled by writing and reading that single
 * string.
 */
package com.renlelin.enbank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A phone number listed for a merchant.
 */
public class Phone implements Parcelable {
    @Expose
    private String number;

    /**
     * Fields must be read in the order writeToParcel writes them, so a new field needs the same
     * position in both methods.
     */
    protected Phone(Parcel in) {
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel in) {
            return new Phone(in);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}

/*
 * Wraps one string so it can be shown as a spinner item and as a title/value model, and passed
 * through a Parcel. Both getTitle methods return the string, while getValue returns an empty one.
 */
package com.renlelin.enbank.model.chequemanagement;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;

public class StringSource implements Parcelable, SpinnerInput.SpinnerInputItem, TitleValueModel {
    String value;

    public StringSource(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringSource> CREATOR = new Creator<StringSource>() {
        @Override
        public StringSource createFromParcel(Parcel in) {
            return new StringSource(in);
        }

        @Override
        public StringSource[] newArray(int size) {
            return new StringSource[size];
        }
    };

    @Override
    public String getTitle(Context context) {
        return value;
    }

    @Override
    public CharSequence getValue() {
        // Always empty, so whatever reads the value of this model gets no text.
        return "";
    }

    @Override
    public CharSequence getTitle() {
        return value;
    }

    /**
     * Reads the single string writeToParcel writes. A null value survives the round trip as null.
     */
    protected StringSource(Parcel in) {
        this.value = in.readString();
    }
}

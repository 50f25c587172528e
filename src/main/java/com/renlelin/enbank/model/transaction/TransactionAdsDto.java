/*
 * Parcelable pair of strings that can travel in an Intent or Bundle; either may be null, since
 * writeString and readString carry null.
 */
package com.renlelin.enbank.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * The advertisement line a successful transaction's receipt shows: a text and its link.
 */
public class TransactionAdsDto implements Parcelable {
    @Expose
    private String text;
    @Expose
    private String url;

    /**
     * Reads text and then url, matching writeToParcel; reversing one side would swap the two
     * values.
     */
    protected TransactionAdsDto(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionAdsDto> CREATOR = new Creator<TransactionAdsDto>() {
        @Override
        public TransactionAdsDto createFromParcel(Parcel in) {
            return new TransactionAdsDto(in);
        }

        @Override
        public TransactionAdsDto[] newArray(int size) {
            return new TransactionAdsDto[size];
        }
    };
}

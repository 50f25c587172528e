/*
 * Holds one preview URL and is both Parcelable and Serializable, so it can be parcelled alone or
 * serialized inside Serializable holders such as AdDto.
 */
package com.renlelin.enbank.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * An image kept by the server (a merchant logo, an ad picture), shown from its preview URL.
 */
public class Media implements Parcelable, Serializable {
    @Expose
    private String previewUrl;

    /**
     * Only previewUrl is parcelled, so any added field must go into both this constructor and
     * writeToParcel.
     */
    protected Media(Parcel in) {
        previewUrl = in.readString();
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previewUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}

/*
 * Represents a karpoosheh user as a name and a user id, filled from JSON via @Expose and passed
 * between components as a Parcelable. The parcel constructor reads the two strings in the same
 * order writeToParcel writes them, and swapping either side breaks the round trip.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class KarpooshehUserDto implements Parcelable {
    @Expose private String name;
    @Expose private String userId;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public static final Creator<KarpooshehUserDto> CREATOR = new Creator<KarpooshehUserDto>() {
        @Override
        public KarpooshehUserDto createFromParcel(Parcel in) {
            return new KarpooshehUserDto(in);
        }

        @Override
        public KarpooshehUserDto[] newArray(int size) {
            return new KarpooshehUserDto[size];
        }
    };

    /**
     * The only constructor shown; it reads name before userId, matching writeToParcel.
     */
    protected KarpooshehUserDto(Parcel in) {
        this.name = in.readString();
        this.userId = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.userId);
    }
}

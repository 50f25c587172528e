/*
 * Carries a top-up type as a Farsi display name plus a name, and can travel between Android
 * components as a Parcelable. writeToParcel writes farsiName and then name, and the Parcel
 * constructor reads them back in that same order, so changing the order on one side only would
 * swap the two values. Only farsiName has a getter.
 */
package com.renlelin.enbank.ui.presentaionModel.charge;

import android.os.Parcel;
import android.os.Parcelable;

public class TopUpTypePresentation implements Parcelable {
    private String farsiName;
    private String name;

    public TopUpTypePresentation(String farsiName, String name) {
        this.farsiName = farsiName;
        this.name = name;
    }

    protected TopUpTypePresentation(Parcel in) {
        farsiName = in.readString();
        name = in.readString();
    }

    /**
     * The platform finds this static field to rebuild instances from a parcel. newArray allocates
     * typed arrays when an array of these objects is unparcelled.
     */
    public static final Creator<TopUpTypePresentation> CREATOR = new Creator<TopUpTypePresentation>() {
        @Override
        public TopUpTypePresentation createFromParcel(Parcel in) {
            return new TopUpTypePresentation(in);
        }

        @Override
        public TopUpTypePresentation[] newArray(int size) {
            return new TopUpTypePresentation[size];
        }
    };

    public String getFarsiName() {
        return farsiName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(farsiName);
        dest.writeString(name);
    }
}

/*
 * Summary of one Karpoosheh item. Its fields come from Gson or are set directly, are read through
 * Lombok getters, and travel between components by Parcel. kartablId is the identity given to
 * IdentifiableOnlineObject. The Parcel constructor and writeToParcel must keep the same field
 * order after BaseModel's own data. Each nullable Long date is written as a presence byte followed
 * by the value.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

import lombok.Getter;

public class KarpooshehSummery extends BaseModel implements Parcelable, IdentifiableOnlineObject<String> {
    @Expose
    @Getter
    String kartablId;
    @Expose
    @Getter
    KarpooshehState status;
    @Expose
    @Getter
    String description;
    @Expose
    @Getter
    String sourceDeposit;
    @Expose
    @Getter
    Long creationDate;
    @Expose
    @Getter
    Long expirationDate;
    @Expose
    @Getter
    String serviceName;
    @Expose
    @Getter
    boolean seen;

    @Override
    public String getId() {
        // Identity is the kartablId string, which may be null when the server omits it.
        return kartablId;
    }

    public KarpooshehSummery() {
        // Used when fields are filled directly, as KarpooshehSummeryOnlineData does with each
        // server row.
        super();
    }

    protected KarpooshehSummery(Parcel in) {
        super(in);
        kartablId = in.readString();
        serviceName = in.readString();
        description = in.readString();
        sourceDeposit = in.readString();
        // A presence byte of 0 means null and no long follows. For example, a null creationDate
        // writes only byte 0 and reads back as null, so the following fields stay aligned.
        if (in.readByte() == 0) {
            creationDate = null;
        } else {
            creationDate = in.readLong();
        }
        if (in.readByte() == 0) {
            expirationDate = null;
        } else {
            expirationDate = in.readLong();
        }
        // readValue mirrors writeValue, which tags the value's type, so a null status also
        // round-trips.
        status = (KarpooshehState) in.readValue(KarpooshehState.class.getClassLoader());
        // The boolean travels as a byte, 1 for true and 0 for false.
        seen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel writes first. The rest must follow the exact order the Parcel constructor
        // reads, or every later field shifts.
        super.writeToParcel(dest, flags);
        dest.writeString(kartablId);
        dest.writeString(serviceName);
        dest.writeString(description);
        dest.writeString(sourceDeposit);
        if (creationDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(creationDate);
        }
        if (expirationDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(expirationDate);
        }
        dest.writeValue(status);
        dest.writeByte((byte) (seen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances, and to build arrays of them,
     * from a Parcel.
     */
    public static final Creator<KarpooshehSummery> CREATOR = new Creator<KarpooshehSummery>() {
        @Override
        public KarpooshehSummery createFromParcel(Parcel in) {
            return new KarpooshehSummery(in);
        }

        @Override
        public KarpooshehSummery[] newArray(int size) {
            return new KarpooshehSummery[size];
        }
    };
}

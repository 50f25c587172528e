/*
 * Holds one bill's two identifier strings and an optional amount, and carries them across Android
 * Parcel boundaries. The Parcel constructor and writeToParcel must keep the same field order, and
 * a one-byte flag before the amount lets a null Long survive the round trip.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class MobileBillInfoModel implements Parcelable, PresentationModel {
    private String shenaseGhabz;
    private String shenasePardakht;
    /**
     * Boxed so that a missing amount can be stored; writeToParcel encodes null as a 0 flag byte
     * with no long after it.
     */
    private Long amount;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setShenaseGhabz(String shenaseGhabz) {
        this.shenaseGhabz = shenaseGhabz;
    }

    public void setShenasePardakht(String shenasePardakht) {
        this.shenasePardakht = shenasePardakht;
    }

    public String getShenaseGhabz() {
        return shenaseGhabz;
    }

    public String getShenasePardakht() {
        return shenasePardakht;
    }

    public Long getAmount() {
        return amount;
    }

    public MobileBillInfoModel() {
    }

    protected MobileBillInfoModel(Parcel in) {
        shenaseGhabz = in.readString();
        shenasePardakht = in.readString();
        // A 0 flag means writeToParcel found a null amount and wrote no long, so no long is read
        // here and any later reads stay aligned.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
    }

    public static final Creator<MobileBillInfoModel> CREATOR = new Creator<MobileBillInfoModel>() {
        @Override
        public MobileBillInfoModel createFromParcel(Parcel in) {
            return new MobileBillInfoModel(in);
        }

        @Override
        public MobileBillInfoModel[] newArray(int size) {
            return new MobileBillInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shenaseGhabz);
        dest.writeString(shenasePardakht);
        // This order must mirror the Parcel constructor: both strings, then the flag, then the
        // long only when present. For example, amount 50000 writes 1 and then 50000, and a null
        // amount writes just 0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
    }
}

/*
 * Holds a mobile bill's shenaseGhabz, shenasePardakht and an optional amount, filled by Gson for
 * @Expose fields or by the setters. It is copied between components as a Parcelable.
 */
package com.renlelin.enbank.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MobileBillInfo implements Parcelable {

    @Expose
    private String shenaseGhabz;

    @Expose
    private String shenasePardakht;

    @Expose
    private Long amount;

    /**
     * Builds sample data from fixed strings. The first four characters of mobileNo, "1360", get
     * "000" appended, so amount is 1360000, and mobileNo itself becomes shenasePardakht.
     */
    public static MobileBillInfo getMockInfo(){

        MobileBillInfo billInfo = new MobileBillInfo();

        String mobileNo = "136071175";
        String code = mobileNo.substring(0,4);

        billInfo.setAmount(Long.valueOf(code+"000"));
        billInfo.setShenaseGhabz("486695504128");
        billInfo.setShenasePardakht(mobileNo);

        return billInfo;
    }

    public MobileBillInfo() {
    }

    /**
     * Must read in writeToParcel's order: two strings, then a presence byte, then the long only if
     * that byte is non-zero.
     */
    protected MobileBillInfo(Parcel in) {
        shenaseGhabz = in.readString();
        shenasePardakht = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
    }

    public static final Creator<MobileBillInfo> CREATOR = new Creator<MobileBillInfo>() {
        @Override
        public MobileBillInfo createFromParcel(Parcel in) {
            return new MobileBillInfo(in);
        }

        @Override
        public MobileBillInfo[] newArray(int size) {
            return new MobileBillInfo[size];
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
        // A null amount is marked by a 0 byte with no long after it, so null survives the round
        // trip instead of becoming 0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
    }

    public String getShenaseGhabz() {
        return shenaseGhabz;
    }

    public void setShenaseGhabz(String shenaseGhabz) {
        this.shenaseGhabz = shenaseGhabz;
    }

    public String getShenasePardakht() {
        return shenasePardakht;
    }

    public void setShenasePardakht(String shenasePardakht) {
        this.shenasePardakht = shenasePardakht;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

}

/*
 * Holds one IBAN record (number, owner name, deposit number and bank) whose fields are exposed to
 * Gson and which is passed between Android components as a Parcelable. The only constructor reads
 * from a Parcel and there are no setters, so the fields are filled by Gson deserialization or by
 * unparceling.
 */
package com.renlelin.enbank.model.iban;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class IbanInfo implements Parcelable {


    @Expose
    private String ibanNumber;
    @Expose
    private String ownerName;
    @Expose
    private String depositNumber;
    @Expose
    private String ibanBank;

    /**
     * Reads the four strings in the same order writeToParcel writes them. Reordering either side
     * would swap values between fields without any error.
     */
    protected IbanInfo(Parcel in) {
        ibanNumber = in.readString();
        ownerName = in.readString();
        depositNumber = in.readString();
        ibanBank = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays of this type when a Parcel is read back.
     */
    public static final Creator<IbanInfo> CREATOR = new Creator<IbanInfo>() {
        @Override
        public IbanInfo createFromParcel(Parcel in) {
            return new IbanInfo(in);
        }

        @Override
        public IbanInfo[] newArray(int size) {
            return new IbanInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ibanNumber);
        parcel.writeString(ownerName);
        parcel.writeString(depositNumber);
        parcel.writeString(ibanBank);
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getIbanBank() {
        return ibanBank;
    }
}

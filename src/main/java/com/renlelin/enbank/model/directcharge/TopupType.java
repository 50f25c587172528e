/*
 * One kind of top-up, with English and Persian names and the amounts offered for it. Gson reads it
 * from JSON, and it is stored inside the serialized list of AvailableDirectCharges. Its parcel
 * form carries only the two names.
 */
package com.renlelin.enbank.model.directcharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is required because ORMLite stores the enclosing list as one serialized column.
 */
public class TopupType implements Parcelable, Serializable {

    @Expose
    String topupTypeNameEn;
    @Expose
    String topupTypeNameFa;
    @Expose
    List<Long> amounts;

    /**
     * Reads the names in the order writeToParcel writes them; amounts is not read, so a parceled
     * copy has null amounts.
     */
    public TopupType(Parcel in) {
        this.topupTypeNameEn = in.readString();
        this.topupTypeNameFa = in.readString();
    }

    public TopupType(String topupTypeNameEn, String topupTypeNameFa, List<Long> amounts) {
        this.topupTypeNameEn = topupTypeNameEn;
        this.topupTypeNameFa = topupTypeNameFa;
        this.amounts = amounts;
    }

    public String getName() {
        return topupTypeNameEn;
    }

    public void setName(String name) {
        this.topupTypeNameEn = name;
    }

    public String getFarsiName() {
        return topupTypeNameFa;
    }

    public void setFarsiName(String farsiName) {
        this.topupTypeNameFa = farsiName;
    }

    public List<Long> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<Long> amounts) {
        this.amounts = amounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The English name is written first, then the Persian one; the parcel constructor reads
        // them in this order.
        dest.writeString(topupTypeNameEn);
        dest.writeString(topupTypeNameFa);
    }

    public static final Parcelable.Creator<TopupType> CREATOR = new Parcelable.Creator<TopupType>() {
        @Override
        public TopupType createFromParcel(Parcel in) {
            return new TopupType(in);
        }

        @Override
        public TopupType[] newArray(int size) {
            return new TopupType[size];
        }
    };

}

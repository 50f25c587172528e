/*
 * A mutable filter with an optional resource id and date range held as nullable longs, plus month
 * and year as plain ints that read 0 until set. writeToParcel and the Parcel constructor share one
 * field order: the three longs, each behind a presence byte, then month and year.
 */
package com.renlelin.enbank.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class Filter implements Parcelable
{
    private Long mPfmResourceId;
    private Long mFromDate;
    private Long mToDate;
    private int mMonth;
    private int mYear;

    public Filter(){

    }

    protected Filter(Parcel in) {
        // Each nullable long is preceded by one byte: 0 means null and nothing follows, otherwise
        // the long follows. Reading must keep the order resource id, from date, to date.
        if (in.readByte() == 0) {
            mPfmResourceId = null;
        } else {
            mPfmResourceId = in.readLong();
        }
        if (in.readByte() == 0) {
            mFromDate = null;
        } else {
            mFromDate = in.readLong();
        }
        if (in.readByte() == 0) {
            mToDate = null;
        } else {
            mToDate = in.readLong();
        }
        mMonth = in.readInt();
        mYear = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: resource id 7 with no dates and with month and year unset writes byte 1, long
        // 7, byte 0, byte 0, int 0, int 0.
        if (mPfmResourceId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mPfmResourceId);
        }
        if (mFromDate == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mFromDate);
        }
        if (mToDate == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mToDate);
        }
        // Month and year are always written as ints, so they need no presence byte.
        dest.writeInt(mMonth);
        dest.writeInt(mYear);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public Long getPfmResourceId() {
        return mPfmResourceId;
    }

    public void setPfmResourceId(Long mPfmResourceId) {
        this.mPfmResourceId = mPfmResourceId;
    }

    public Long getFromDate() {
        return mFromDate;
    }

    public void setFromDate(Long mFromDate) {
        this.mFromDate = mFromDate;
    }

    public Long getToDate() {
        return mToDate;
    }

    public void setToDate(Long mToDate) {
        this.mToDate = mToDate;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int mYear) {
        this.mYear = mYear;
    }
}

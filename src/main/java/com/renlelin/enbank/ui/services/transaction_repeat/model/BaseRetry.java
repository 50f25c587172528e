/*
 * Parcelable base for the retry models. It holds no data, writes nothing to the parcel and reads
 * nothing back, so subclasses can pass a null Parcel to its constructor, and their own fields
 * start at the beginning of the parcel.
 */
package com.renlelin.enbank.ui.services.transaction_repeat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseRetry implements Parcelable {

    public BaseRetry() {
    }

    protected BaseRetry(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an empty BaseRetry; the parcel contents are ignored.
     */
    public static final Creator<BaseRetry> CREATOR = new Creator<BaseRetry>() {
        @Override
        public BaseRetry createFromParcel(Parcel in) {
            return new BaseRetry(in);
        }

        @Override
        public BaseRetry[] newArray(int size) {
            return new BaseRetry[size];
        }
    };
}

/*
 * Carries the single success flag of a cancel-ACH-transfer response, mapped by Gson and parceled
 * as one byte.
 */
package com.renlelin.enbank.model.ach;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CancelAchTransferServiceResponse implements Parcelable {
    @Expose
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; the Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    public CancelAchTransferServiceResponse() {
    }

    protected CancelAchTransferServiceResponse(Parcel in) {
        this.success = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<CancelAchTransferServiceResponse> CREATOR = new Parcelable.Creator<CancelAchTransferServiceResponse>() {
        @Override
        public CancelAchTransferServiceResponse createFromParcel(Parcel source) {
            return new CancelAchTransferServiceResponse(source);
        }

        @Override
        public CancelAchTransferServiceResponse[] newArray(int size) {
            return new CancelAchTransferServiceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

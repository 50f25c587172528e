/*
 * Carries the content of an ACH report response: a total record count, a success flag and one page
 * of transfers. AchTransferDetailsOnlineData takes the page from getTransactions. The Parcel form
 * writes these three in order, and the protected constructor reads them back in the same order.
 */
package com.renlelin.enbank.model.ach;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AchTransferReportServiceResponse implements Parcelable {
    @Expose
    private Integer totalRecord;
    @Expose
    private boolean success;
    @Expose
    private List<AchTransferDetails> transactions;

    public AchTransferReportServiceResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null total distinct from zero; readValue with Integer's class loader
        // restores it.
        dest.writeValue(this.totalRecord);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // Each transfer is written through its own writeToParcel. A null list is written as a
        // length of -1, and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.transactions);
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<AchTransferDetails> getTransactions() {
        return transactions;
    }

    protected AchTransferReportServiceResponse(Parcel in) {
        this.totalRecord = (Integer) in.readValue(Integer.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.transactions = in.createTypedArrayList(AchTransferDetails.CREATOR);
    }

    public static final Creator<AchTransferReportServiceResponse> CREATOR = new Creator<AchTransferReportServiceResponse>() {
        @Override
        public AchTransferReportServiceResponse createFromParcel(Parcel source) {
            return new AchTransferReportServiceResponse(source);
        }

        @Override
        public AchTransferReportServiceResponse[] newArray(int size) {
            return new AchTransferReportServiceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

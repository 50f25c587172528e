/*
 * Carries the summary of one normal auto transfer: cancel and disable flags, end and register
 * times as longs, an AutoNormalTransferStatus and five counters. Values are set once, either
 * through the constructor or from a Parcel, and are read only through getters. Parcel support
 * writes the flags as bytes, the times as longs, the status by name and the counters as ints. The
 * Parcel constructor reads them back in that same order.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AutoNormalTransferDetail implements Parcelable {
    @Expose
    private boolean cancelable;
    @Expose
    private boolean disable;
    @Expose
    private long endDate;
    @Expose
    private long registerDate;
    @Expose
    private AutoNormalTransferStatus status;
    @Expose
    private int successTransactionNumber;
    @Expose
    private int failedCount;
    @Expose
    private int suspendedCount;
    @Expose
    private int transactionCount;
    @Expose
    private int unprocessedCount;

    public AutoNormalTransferDetail(boolean cancelable, boolean disable, long endDate, long registerDate, AutoNormalTransferStatus status, int successTransactionNumber, int failedCount, int suspendedCount, int transactionCount, int unprocessedCount) {
        this.cancelable = cancelable;
        this.disable = disable;
        this.endDate = endDate;
        this.registerDate = registerDate;
        this.status = status;
        this.successTransactionNumber = successTransactionNumber;
        this.failedCount = failedCount;
        this.suspendedCount = suspendedCount;
        this.transactionCount = transactionCount;
        this.unprocessedCount = unprocessedCount;
    }

    protected AutoNormalTransferDetail(Parcel in) {
        // A boolean is stored as the byte 1 or 0, and any nonzero byte reads back as true.
        this.cancelable = in.readByte() != 0;
        this.disable = in.readByte() != 0;
        this.endDate = in.readLong();
        this.registerDate = in.readLong();
        // valueOf needs a name that matches a current constant. A name written under a renamed or
        // removed constant throws IllegalArgumentException here.
        this.status = AutoNormalTransferStatus.valueOf(in.readString());
        this.successTransactionNumber = in.readInt();
        this.failedCount = in.readInt();
        this.suspendedCount = in.readInt();
        this.transactionCount = in.readInt();
        this.unprocessedCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.cancelable ? 1 : 0));
        dest.writeByte((byte) (this.disable ? 1 : 0));
        dest.writeLong(this.endDate);
        dest.writeLong(this.registerDate);
        // status must be set before writing, since name() is called on it. Writing by name keeps
        // the parcel independent of the order of constants in the enum.
        dest.writeString(this.status.name());
        // The counters go out in the order success, failed, suspended, total, unprocessed, the
        // same order the constructor takes them and the Parcel constructor reads them.
        dest.writeInt(this.successTransactionNumber);
        dest.writeInt(this.failedCount);
        dest.writeInt(this.suspendedCount);
        dest.writeInt(this.transactionCount);
        dest.writeInt(this.unprocessedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate details, as when AutoNormalTransfer reads its nested detail with
     * readParcelable.
     */
    public static final Creator<AutoNormalTransferDetail> CREATOR = new Creator<AutoNormalTransferDetail>() {
        @Override
        public AutoNormalTransferDetail createFromParcel(Parcel source) {
            return new AutoNormalTransferDetail(source);
        }

        @Override
        public AutoNormalTransferDetail[] newArray(int size) {
            return new AutoNormalTransferDetail[size];
        }
    };

    //region getters

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isDisable() {
        return disable;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public AutoNormalTransferStatus getStatus() {
        return status;
    }

    public int getSuccessTransactionNumber() {
        return successTransactionNumber;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getSuspendedCount() {
        return suspendedCount;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public int getUnprocessedCount() {
        return unprocessedCount;
    }

    //endregion
}

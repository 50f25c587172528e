/*
 * Holds optional lower and upper bounds for querying transferred cheques: register, due and pass
 * dates, balance and cheque number, each with a from side and a to side. Any bound may be null. In
 * a Parcel, each Long is written as a presence byte, followed by the value only when present,
 * while the two number strings go through writeString. The Parcel constructor reads the fields
 * back in exactly the same order.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferredChequeFilter implements Parcelable {

    /**
     * The fields are package-private and have no setters; their values come from the ten-argument
     * constructor, which TransferredChequeFilterBuilder calls.
     */
    Long fromRegisterDate;
    Long fromBalance;
    Long fromDueDate;
    String fromNumber;
    Long fromPassDate;
    Long toBalance;
    Long toDueDate;
    String toNumber;
    Long toPassDate;
    Long toRegisterDate;

    /**
     * Leaves every bound null.
     */
    public TransferredChequeFilter() {
    }

    /**
     * The argument order matches the field and parcel order. Eight of the ten arguments are Long,
     * so passing two of them in swapped places still compiles.
     */
    public TransferredChequeFilter(Long fromRegisterDate, Long fromBalance, Long fromDueDate, String fromNumber, Long fromPassDate,
                                   Long toBalance, Long toDueDate, String toNumber, Long toPassDate, Long toRegisterDate) {
        this.fromRegisterDate = fromRegisterDate;
        this.fromBalance = fromBalance;
        this.fromDueDate = fromDueDate;
        this.fromNumber = fromNumber;
        this.fromPassDate = fromPassDate;
        this.toBalance = toBalance;
        this.toDueDate = toDueDate;
        this.toNumber = toNumber;
        this.toPassDate = toPassDate;
        this.toRegisterDate = toRegisterDate;
    }

    public Long getFromRegisterDate() {
        return fromRegisterDate;
    }

    public Long getFromBalance() {
        return fromBalance;
    }

    public Long getFromDueDate() {
        return fromDueDate;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public Long getFromPassDate() {
        return fromPassDate;
    }

    public Long getToBalance() {
        return toBalance;
    }

    public Long getToDueDate() {
        return toDueDate;
    }

    public String getToNumber() {
        return toNumber;
    }

    public Long getToPassDate() {
        return toPassDate;
    }

    public Long getToRegisterDate() {
        return toRegisterDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence flag and then the value. A null fromRegisterDate writes only byte 0,
        // while 1500 writes byte 1 followed by the long 1500, so the reader knows whether a long
        // follows.
        if (this.fromRegisterDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.fromRegisterDate);
        }

        if (this.fromBalance == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.fromBalance);
        }

        if (this.fromDueDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.fromDueDate);
        }

        // Strings need no flag, because writeString already encodes null.
        dest.writeString(this.fromNumber);

        if (this.fromPassDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.fromPassDate);
        }

        if (this.toBalance == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.toBalance);
        }

        if (this.toDueDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.toDueDate);
        }

        dest.writeString(this.toNumber);


        if (this.toPassDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.toPassDate);
        }

        if (this.toRegisterDate == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.toRegisterDate);
        }
    }

    protected TransferredChequeFilter(Parcel in) {
        // Each read mirrors the write sequence. A byte of 0 means no long follows; any other byte
        // means the next value is the long.
        if (in.readByte() == 0)
            this.fromRegisterDate = null;
        else this.fromRegisterDate = in.readLong();

        if (in.readByte() == 0)
            this.fromBalance = null;
        else this.fromBalance = in.readLong();

        if (in.readByte() == 0)
            this.fromDueDate = null;
        else this.fromDueDate = in.readLong();

        // The string sits between the due-date and pass-date bounds, as in writeToParcel; moving
        // it on one side only misaligns every later field.
        this.fromNumber = in.readString();

        if (in.readByte() == 0)
            this.fromPassDate = null;
        else this.fromPassDate = in.readLong();

        if (in.readByte() == 0)
            this.toBalance = null;
        else this.toBalance = in.readLong();

        if (in.readByte() == 0)
            this.toDueDate = null;
        else this.toDueDate = in.readLong();

        this.toNumber = in.readString();

        if (in.readByte() == 0)
            this.toPassDate = null;
        else this.toPassDate = in.readLong();

        if (in.readByte() == 0)
            this.toRegisterDate = null;
        else this.toRegisterDate = in.readLong();
    }

    /**
     * Lets Android rebuild the filter from a Parcel, for example when it is passed in an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<TransferredChequeFilter> CREATOR = new Parcelable.Creator<TransferredChequeFilter>() {
        @Override
        public TransferredChequeFilter createFromParcel(Parcel source) {
            return new TransferredChequeFilter(source);
        }

        @Override
        public TransferredChequeFilter[] newArray(int size) {
            return new TransferredChequeFilter[size];
        }
    };
}

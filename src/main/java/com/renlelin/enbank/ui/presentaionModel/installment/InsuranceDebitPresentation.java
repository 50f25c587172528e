/*
 * Carries one insurance debit's amounts, identifiers, dates and pending flag, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * handle fields in the same order. The nullable Longs, the String number and the int id are each
 * preceded by a presence byte, while expDate, payDate and pending are written directly. CREATOR is
 * what the framework calls to rebuild instances.
 */
package com.renlelin.enbank.ui.presentaionModel.installment;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InsuranceDebitPresentation implements Parcelable, PresentationModel {

    /**
     * Boxed Long fields may be null; the parcel code records that as a leading 0 byte with no
     * value after it.
     */
    private Long amount;
    private Long availableAmount;
    private String number;
    private String expDate;
    /**
     * Stored as an int, so 0 doubles as the "absent" marker when parcelling.
     */
    private int insuranceDebitId;
    private String payDate;
    private Long debitNo;
    private Long debitYear;
    private Boolean pending;

    public InsuranceDebitPresentation(Long amount, Long availableAmount, Long debitNo, Long debitYear, String expDate,
                                      String payDate, int insuranceDebitId, Boolean pending) {
        this.amount = amount;
        this.availableAmount = availableAmount;
        this.debitNo = debitNo;
        this.debitYear = debitYear;
        this.expDate = expDate;
        this.payDate = payDate;
        this.number = number;
        this.insuranceDebitId = insuranceDebitId;
        this.pending = pending;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the four Longs, number, id, then expDate,
     * payDate and pending; shifting one read misaligns every field after it.
     */
    protected InsuranceDebitPresentation(Parcel in) {
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        if (in.readByte() == 0) {
            availableAmount = null;
        } else {
            availableAmount = in.readLong();
        }

        if (in.readByte() == 0) {
            debitNo = null;
        } else {
            debitNo = in.readLong();
        }

        if (in.readByte() == 0) {
            debitYear = null;
        } else {
            debitYear = in.readLong();
        }

        if (in.readByte() == 0) {
            number = null;
        } else {
            number = in.readString();
        }

        // A 0 flag maps back to 0, so an id of 0 round-trips unchanged even though no int follows
        // it.
        if (in.readByte() == 0) {
            insuranceDebitId = 0;
        } else {
            insuranceDebitId = in.readInt();
        }

        expDate = in.readString();
        payDate = in.readString();
        // Any non-zero byte means true; a null pending, written as 0, therefore comes back as
        // false rather than null.
        pending = in.readByte() != 0;

    }

    public Long getAmount() {
        return amount;
    }


    public Long getAvailableAmount() {
        return availableAmount;
    }


    public String getExpDate() {
        return expDate;
    }


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getInsuranceDebitId() {
        return insuranceDebitId;
    }

    public Boolean getPending() {
        return pending;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte first: 0 for null with nothing following, or 1 followed by the long.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }

        if (availableAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(availableAmount);
        }

        if (debitNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(debitNo);
        }

        if (debitYear == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(debitYear);
        }

        if (number == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(number);
        }

        // A zero id writes only the flag; for example id 42 writes 1 then 42, while id 0 writes
        // just 0.
        if (insuranceDebitId == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(insuranceDebitId);
        }

        dest.writeString(expDate);
        dest.writeString(payDate);
        // Boolean.TRUE.equals treats null as false, so a null pending is never unboxed.
        dest.writeByte((byte) (Boolean.TRUE.equals(pending) ? 1 : 0));
    }

    public static final Creator<InsuranceDebitPresentation> CREATOR = new Creator<InsuranceDebitPresentation>() {
        @Override
        public InsuranceDebitPresentation createFromParcel(Parcel in) {
            return new InsuranceDebitPresentation(in);
        }

        @Override
        public InsuranceDebitPresentation[] newArray(int size) {
            return new InsuranceDebitPresentation[size];
        }
    };

}

/*
 * Carries the amount and the two insurance ids for an insurance payment request, and is Parcelable
 * so it can move between components. Each field is preceded by a presence byte: the amount flag
 * marks null, and the two int ids use 0 as the absent marker.
 */
package com.renlelin.enbank.ui.presentaionModel.installment;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class PayInsuranceRequestPresentation implements Parcelable, PresentationModel {

    private Long amount;
    private int insuranceDebitId;
    private int insuranceId;

    public PayInsuranceRequestPresentation(Long amount, int insuranceDebitId, int insuranceId) {
        this.amount = amount;
        this.insuranceDebitId = insuranceDebitId;
        this.insuranceId = insuranceId;
    }
    public Long getAmount() {
        return amount;
    }
    public int getInsuranceDebitId() {
        return insuranceDebitId;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    /**
     * Reads the three flag/value pairs in the order writeToParcel emits them: amount,
     * insuranceDebitId, insuranceId.
     */
    protected PayInsuranceRequestPresentation(Parcel in) {
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        if (in.readByte() == 0) {
            insuranceDebitId = 0;
        } else {
            insuranceDebitId = in.readInt();
        }
        if (in.readByte() == 0) {
            insuranceId = 0;
        } else {
            insuranceId = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: amount null, debit id 7, insurance id 0 writes byte 0, then 1 and 7, then 0;
        // reading yields null, 7 and 0.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }

        if (insuranceDebitId == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(insuranceDebitId);
        }

        // A zero id writes only the flag, which the reader turns back into 0, so the round trip
        // loses nothing.
        if (insuranceId == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(insuranceId);
        }
    }

    public static final Creator<PayInsuranceRequestPresentation> CREATOR = new Creator<PayInsuranceRequestPresentation>() {
        @Override
        public PayInsuranceRequestPresentation createFromParcel(Parcel in) {
            return new PayInsuranceRequestPresentation(in);
        }

        @Override
        public PayInsuranceRequestPresentation[] newArray(int size) {
            return new PayInsuranceRequestPresentation[size];
        }
    };

}

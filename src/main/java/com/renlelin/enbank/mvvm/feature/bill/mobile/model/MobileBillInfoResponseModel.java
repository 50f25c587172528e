/*
 * Pairs a mobile number with the nested bill info and parcels both. The number is written first
 * and then the nested model, which is read back with MobileBillInfoModel's class loader, so both
 * sides must keep that order.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class MobileBillInfoResponseModel implements Parcelable, PresentationModel {
    private String mobileNo;
    private MobileBillInfoModel termBillInfo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setTermBillInfo(MobileBillInfoModel termBillInfo) {
        this.termBillInfo = termBillInfo;
    }

    public MobileBillInfoModel getTermBillInfo() {
        return termBillInfo;
    }

    public MobileBillInfoResponseModel() {
    }

    protected MobileBillInfoResponseModel(Parcel in) {
        mobileNo = in.readString();
        // The class loader lets the Parcel find MobileBillInfoModel's CREATOR when it rebuilds the
        // nested object.
        termBillInfo = in.readParcelable(MobileBillInfoModel.class.getClassLoader());
    }

    public static final Creator<MobileBillInfoResponseModel> CREATOR = new Creator<MobileBillInfoResponseModel>() {
        @Override
        public MobileBillInfoResponseModel createFromParcel(Parcel in) {
            return new MobileBillInfoResponseModel(in);
        }

        @Override
        public MobileBillInfoResponseModel[] newArray(int size) {
            return new MobileBillInfoResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileNo);
        // The incoming flags are passed on unchanged, so the nested model is written in the same
        // context as this one.
        dest.writeParcelable(termBillInfo, flags);
    }
}

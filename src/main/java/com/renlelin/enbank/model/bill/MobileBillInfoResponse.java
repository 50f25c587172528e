/*
 * Response that pairs a mobile number with its term bill details. Gson reads it, and it is passed
 * on as a Parcelable that nests MobileBillInfo.
 */
package com.renlelin.enbank.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MobileBillInfoResponse implements Parcelable {

    @Expose
    private String mobileNo;

    @Expose
    private MobileBillInfo termBillInfo;

    /**
     * The only constructor reads from a Parcel. termBillInfo is restored with MobileBillInfo's
     * class loader so that the nested CREATOR can be found.
     */
    protected MobileBillInfoResponse(Parcel in) {
        mobileNo = in.readString();
        termBillInfo = in.readParcelable(MobileBillInfo.class.getClassLoader());
    }

    public static final Creator<MobileBillInfoResponse> CREATOR = new Creator<MobileBillInfoResponse>() {
        @Override
        public MobileBillInfoResponse createFromParcel(Parcel in) {
            return new MobileBillInfoResponse(in);
        }

        @Override
        public MobileBillInfoResponse[] newArray(int size) {
            return new MobileBillInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileNo);
        // writeParcelable records the object's class along with its contents, and it also accepts
        // a null termBillInfo.
        dest.writeParcelable(termBillInfo, flags);
    }


    public String getMobileNo() {
        return mobileNo;
    }

    public MobileBillInfo getTermBillInfo() {
        return termBillInfo;
    }

}

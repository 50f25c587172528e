/*
 * Holds one insurance policy's number, ids, insurer and customer details, issue place and date,
 * and makes it Parcelable. Every field, issueDate included, is written and read back in one fixed
 * order with no presence flags, leaning on Parcel's own null handling for strings.
 */
package com.renlelin.enbank.ui.presentaionModel.installment;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InsuranceItemPresentation implements Parcelable, PresentationModel {

    private String insuranceNo;
    private int insuranceId;
    private int insurerCode;
    private String insurerName;
    private int issueCode;
    private String customerName;
    private String issueLocation;
    private String issueDate;

    /**
     * Parameter order (number, id, insurer code, issue date, insurer name, issue code, customer,
     * location) differs from the field declarations, so callers must follow this order exactly.
     */
    public InsuranceItemPresentation(String insuranceNo, int insuranceId, int insurerCode, String issueDate,
                                     String insurerName, int issueCode, String customerName, String issueLocation) {
        this.insuranceNo = insuranceNo;
        this.insuranceId = insuranceId;
        this.insurerCode = insurerCode;
        this.issueDate = issueDate;
        this.insurerName = insurerName;
        this.issueCode = issueCode;
        this.customerName = customerName;
        this.issueLocation = issueLocation;
    }

    /**
     * Reads must mirror writeToParcel: string, two ints, two strings, int, two strings; any
     * mismatch shifts every later value.
     */
    protected InsuranceItemPresentation(Parcel in) {
        insuranceNo = in.readString();
        insuranceId = in.readInt();
        insurerCode = in.readInt();
        issueDate = in.readString();
        insurerName = in.readString();
        issueCode = in.readInt();
        customerName = in.readString();
        issueLocation = in.readString();
    }


    public String getInsuranceNo() {
        return insuranceNo;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public int getInsurerCode() {
        return insurerCode;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public int getIssueCode() {
        return issueCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIssueLocation() {
        return issueLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints are written unconditionally, so 0 is stored and read back like any other value; the
     * order here defines the layout the Parcel constructor consumes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insuranceNo);
        dest.writeInt(insuranceId);
        dest.writeInt(insurerCode);
        dest.writeString(issueDate);
        dest.writeString(insurerName);
        dest.writeInt(issueCode);
        dest.writeString(customerName);
        dest.writeString(issueLocation);
    }

    public static final Creator<InsuranceItemPresentation> CREATOR = new Creator<InsuranceItemPresentation>() {
        @Override
        public InsuranceItemPresentation createFromParcel(Parcel in) {
            return new InsuranceItemPresentation(in);
        }

        @Override
        public InsuranceItemPresentation[] newArray(int size) {
            return new InsuranceItemPresentation[size];
        }
    };
}

/*
 * Parcelable wrapper around a Gson-exposed list of approvers. The list is written with writeList
 * and rebuilt by CREATOR through the Parcel constructor into a fresh ArrayList.
 */
package com.renlelin.enbank.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ApproverList extends BaseModel {

    @Expose
    private List<Approver> approvers;

    public ApproverList() {
    }

    /**
     * Always starts from a new ArrayList, so the field is non-null after reading.
     */
    protected ApproverList(Parcel in) {
        approvers = new ArrayList<>();
        // The app's class loader resolves the element types.
        in.readList(approvers, Approver.class.getClassLoader());
    }

    public List<Approver> getApprovers() {
        return approvers;
    }

    public void setApprovers(List<Approver> approvers) {
        this.approvers = approvers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keeps the list's element order, and each Approver must be a type that Parcel.writeList
        // can write.
        parcel.writeList(approvers);
    }

    public static final Parcelable.Creator<ApproverList> CREATOR = new Parcelable.Creator<ApproverList>() {
        @Override
        public ApproverList createFromParcel(Parcel in) {
            return new ApproverList(in);
        }

        @Override
        public ApproverList[] newArray(int size) {
            return new ApproverList[size];
        }
    };
}

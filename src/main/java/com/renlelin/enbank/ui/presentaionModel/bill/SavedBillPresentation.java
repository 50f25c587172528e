/*
 * Represents one saved bill for the view and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: bill id, title, bill type as an ordinal, creation date, then unique id. CREATOR is the
 * static field the platform uses to rebuild instances from a parcel.
 */
package com.renlelin.enbank.ui.presentaionModel.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class SavedBillPresentation implements Parcelable, PresentationModel {

    private String title;
    private String billId;
    private BillType billType;
    private Long creationDate;
    private String userBillUniqueId;

    /**
     * The parameter order is not the field order used in the parcel: callers pass the bill id,
     * type, date, title, then unique id.
     */
    public SavedBillPresentation(String billId, BillType billType, Long creationDate, String title, String userBillUniqueId) {
        this.billId = billId;
        this.billType = billType;
        this.creationDate = creationDate;
        this.title = title;
        this.userBillUniqueId = userBillUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public String getBillId() {
        return billId;
    }

    public BillType getBillType() {
        return billType;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public String getUserBillUniqueId() {
        return userBillUniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.title);
        // The enum is written as its ordinal, with -1 standing for null; for example, the third
        // BillType constant is written as 2. Reordering the constants would make a saved ordinal
        // resolve to a different type.
        dest.writeInt(this.billType == null ? -1 : this.billType.ordinal());
        // writeValue tags the value with its type, so a null creationDate also survives the round
        // trip.
        dest.writeValue(this.creationDate);
        dest.writeString(this.userBillUniqueId);
    }

    protected SavedBillPresentation(Parcel in) {
        this.billId = in.readString();
        this.title = in.readString();
        int tmpBillType = in.readInt();
        // Reverses the ordinal encoding: -1 becomes null, and any other value indexes into
        // BillType.values().
        this.billType = tmpBillType == -1 ? null : BillType.values()[tmpBillType];
        // Pairs with writeValue above and gives back null when null was written.
        this.creationDate = (Long) in.readValue(Long.class.getClassLoader());
        this.userBillUniqueId = in.readString();
    }

    public static final Parcelable.Creator<SavedBillPresentation> CREATOR = new Parcelable.Creator<SavedBillPresentation>() {
        @Override
        public SavedBillPresentation createFromParcel(Parcel source) {
            return new SavedBillPresentation(source);
        }

        @Override
        public SavedBillPresentation[] newArray(int size) {
            return new SavedBillPresentation[size];
        }
    };
}

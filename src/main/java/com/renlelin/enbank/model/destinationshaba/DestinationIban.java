/*
 * Models one saved IBAN destination: a bank key, the IBAN, the owner's mobile number, a title and
 * a unique id, plus list ordering values. Gson fills the five annotated fields from the JSON keys
 * they name. The object can also travel between Android components as a Parcelable. The
 * constructor and writeToParcel must handle the same fields in the same order. Several getter and
 * setter pairs are aliases for the same field, so callers that expect a generic destination see
 * the title as the owner name and the IBAN as the resource number.
 */
package com.renlelin.enbank.model.destinationshaba;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.dataholder.Orderable;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.data.storeddata.Sortable;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationIban extends BaseModel implements Orderable, IdentifiableOnlineObject<Long>, IDestinationModel, Sortable {
    private long mId;

    @Expose
    @SerializedName("bank")
    private String bankName;
    @Expose
    @SerializedName("iban")
    private String iban;
    @Expose
    @SerializedName("ownerMobileNo")
    private String ownerMobileNo;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;
    private String destinationBankName;
    private String destinationResourceOwnerName;
    private int mSortOrder;


    public DestinationIban() {
    }

    /**
     * Reads must mirror writeToParcel exactly: the superclass state comes first, then each field
     * in the same order and with the same type. Adding or reordering a field on only one side
     * corrupts every field read after it.
     */
    private DestinationIban(Parcel in) {
        super(in);

        mId = in.readLong();
        bankName = in.readString();
        iban = in.readString();
        ownerMobileNo = in.readString();
        title = in.readString();
        uniqueId = in.readString();
        destinationBankName = in.readString();
        destinationResourceOwnerName = in.readString();
        mSortOrder = in.readInt();
        // order is declared further down but is still parceled last, after mSortOrder, on both
        // sides.
        order = in.readFloat();
    }

    @Override
    public Long getId() {
        return mId;
    }

    @Override
    public void setId(long value) {
        mId = value;
    }

    /**
     * getBank/setBank and getBankName/setBankName read and write the same bankName field. The
     * adapter uses this value as the key for looking up a BankModel.
     */
    public String getBank() {
        return this.bankName;
    }

    public void setBank(String value) {
        this.bankName = value;
    }

    public void setSortOrder(int sortOrder) {
        this.mSortOrder = sortOrder;
    }

    public ResourceType getResourceType() {
        // Always IBAN, whatever the field values are.
        return ResourceType.IBAN;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns title, not the destinationResourceOwnerName field. The setter below likewise writes
     * title.
     */
    public String getDestinationResourceOwnerName() {
        return title;
    }

    public void setDestinationResourceOwnerName(String destinationResourceOwnerName) {
        this.title = destinationResourceOwnerName;
    }

    /**
     * Resource number is an alias for the iban field, so both setters change the same value.
     */
    public void setDestinationResourceNumber(String destinationResourceNumber) {
        this.iban = destinationResourceNumber;
    }

    public String getDestinationResourceNumber() {
        return iban;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getOwnerMobileNo() {
        return ownerMobileNo;
    }

    public void setOwnerMobileNo(String ownerMobileNo) {
        this.ownerMobileNo = ownerMobileNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    private float order;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(mId);
        dest.writeString(bankName);
        dest.writeString(iban);
        dest.writeString(ownerMobileNo);
        dest.writeString(title);
        dest.writeString(uniqueId);
        dest.writeString(destinationBankName);
        dest.writeString(destinationResourceOwnerName);
        dest.writeInt(mSortOrder);
        dest.writeFloat(order);
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances. It hands the parcel to the
     * private constructor.
     */
    public static final Parcelable.Creator<DestinationIban> CREATOR = new Parcelable.Creator<DestinationIban>() {
        @Override
        public DestinationIban createFromParcel(Parcel in) {
            return new DestinationIban(in);
        }

        @Override
        public DestinationIban[] newArray(int size) {
            return new DestinationIban[size];
        }
    };
}

/*
 * Holds one cheque sheet as received from the server and lets it cross Android component
 * boundaries as a Parcel. Fields carry @Expose for Gson. getId returns the cheque number so the
 * paged online-data layer can identify items. The Parcel constructor reads back exactly what
 * writeToParcel wrote, in the same order, after the BaseModel part.
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

public class ChequeSheet extends BaseModel implements IdentifiableOnlineObject<String> {

    // region Fields
    @Expose
    Long balance;
    @Expose
    Long changeStatusDate;
    @Expose
    String chequeNumber;
    @Expose
    String description;
    @Expose
    String registerChequeDate;
    @Expose
    ChequeSheetStatus status;
    // endregion

    //region Constructors
    public ChequeSheet() {
    }

    // endregion

    // region Getters

    @Override
    public String getId() {
        // The cheque number doubles as the identity, so the id is null whenever the server sent no
        // cheque number.
        return this.chequeNumber;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getChangeStatusDate() {
        return changeStatusDate;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getRegisterChequeDate() {
        return registerChequeDate;
    }

    public ChequeSheetStatus getStatus() {
        return status;
    }

    // endregion

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, and the Parcel constructor calls super(in) first for the
        // same reason; moving either one shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.balance);
        dest.writeValue(this.changeStatusDate);
        dest.writeString(this.chequeNumber);
        dest.writeString(this.description);
        dest.writeString(this.registerChequeDate);
        // Status is stored as its ordinal, with -1 for null. For example, HOLD is written as 5, so
        // reordering or inserting constants in ChequeSheetStatus changes what an existing parcel
        // decodes to.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    }

    protected ChequeSheet(Parcel in) {
        super(in);
        // readValue pairs with writeValue above and gives back null when null was written, which
        // readLong could not do.
        this.balance = (Long) in.readValue(Long.class.getClassLoader());
        this.changeStatusDate = (Long) in.readValue(Long.class.getClassLoader());
        this.chequeNumber = in.readString();
        this.description = in.readString();
        this.registerChequeDate = in.readString();
        int tmpStatus = in.readInt();
        // Any value other than -1 indexes values(), so it must be an ordinal of the current enum.
        this.status = tmpStatus == -1 ? null : ChequeSheetStatus.values()[tmpStatus];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChequeSheet> CREATOR = new Parcelable.Creator<ChequeSheet>() {
        @Override
        public ChequeSheet createFromParcel(Parcel source) {
            return new ChequeSheet(source);
        }

        @Override
        public ChequeSheet[] newArray(int size) {
            return new ChequeSheet[size];
        }
    };
}

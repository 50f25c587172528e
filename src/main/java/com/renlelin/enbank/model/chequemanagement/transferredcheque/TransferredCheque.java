/*
 * Holds one transferred cheque as received from the server, with the amount and dates as nullable
 * Long values and the status and type as enums. getId returns the cheque number for the
 * online-data layer that identifies items. The Parcel constructor must read in exactly the order
 * writeToParcel writes: BaseModel state, the amount, four strings, the due date, the number, the
 * pass and register dates, then the status and type ordinals. Unlike ChequeSheet, it also has
 * setters, so its id can change after creation.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

public class TransferredCheque extends BaseModel implements Parcelable, IdentifiableOnlineObject<String> {

    @Expose
    Long amount;
    @Expose
    String depositNumber;
    @Expose
    String deviseeBank;
    @Expose
    String deviseeBankCode;
    @Expose
    String deviseeDepositNumber;
    @Expose
    Long dueDate;
    @Expose
    String number;
    @Expose
    Long passDate;
    @Expose
    Long registerDate;
    @Expose
    TransferredChequeStatus status;
    @Expose
    TransferredChequeType type;

    //region constructors
    public TransferredCheque() {
    }

    //endregion

    @Override
    public String getId() {
        // Returns null when no cheque number was sent, and the result changes whenever setNumber
        // is called.
        return this.number;
    }

    // region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel state is written first and read first through super(in); every later field
        // depends on that alignment.
        super.writeToParcel(dest, flags);
        // Long values go through writeValue so that null survives the round trip; Strings use
        // writeString, which also carries null.
        dest.writeValue(this.amount);
        dest.writeString(this.depositNumber);
        dest.writeString(this.deviseeBank);
        dest.writeString(this.deviseeBankCode);
        dest.writeString(this.deviseeDepositNumber);
        dest.writeValue(this.dueDate);
        dest.writeString(this.number);
        dest.writeValue(this.passDate);
        dest.writeValue(this.registerDate);
        // Each enum is stored as its ordinal, with -1 for null, so the order of constants in
        // TransferredChequeStatus and TransferredChequeType is part of the parcel format. For
        // example, a status at ordinal 2 is written as 2 and read back as values()[2].
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected TransferredCheque(Parcel in) {
        super(in);
        this.amount = (Long) in.readValue(Long.class.getClassLoader());
        this.depositNumber = in.readString();
        this.deviseeBank = in.readString();
        this.deviseeBankCode = in.readString();
        this.deviseeDepositNumber = in.readString();
        this.dueDate = (Long) in.readValue(Long.class.getClassLoader());
        this.number = in.readString();
        this.passDate = (Long) in.readValue(Long.class.getClassLoader());
        this.registerDate = (Long) in.readValue(Long.class.getClassLoader());
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : TransferredChequeStatus.values()[tmpStatus];
        int tmpType = in.readInt();
        // The type is read after the status, matching the write order; swapping the two reads
        // would give each field the other's ordinal.
        this.type = tmpType == -1 ? null : TransferredChequeType.values()[tmpType];
    }

    public static final Creator<TransferredCheque> CREATOR = new Creator<TransferredCheque>() {
        @Override
        public TransferredCheque createFromParcel(Parcel source) {
            return new TransferredCheque(source);
        }

        @Override
        public TransferredCheque[] newArray(int size) {
            return new TransferredCheque[size];
        }
    };
    // endregion

    //region Getter and Setters

    public Long getAmount() {
        return amount;
    }

    /**
     * Setters store values as given, including null, with no range or format checks.
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public String getDeviseeBank() {
        return deviseeBank;
    }

    public void setDeviseeBank(String deviseeBank) {
        this.deviseeBank = deviseeBank;
    }

    public String getDeviseeBankCode() {
        return deviseeBankCode;
    }

    public void setDeviseeBankCode(String deviseeBankCode) {
        this.deviseeBankCode = deviseeBankCode;
    }

    public String getDeviseeDepositNumber() {
        return deviseeDepositNumber;
    }

    public void setDeviseeDepositNumber(String deviseeDepositNumber) {
        this.deviseeDepositNumber = deviseeDepositNumber;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getPassDate() {
        return passDate;
    }

    public void setPassDate(Long passDate) {
        this.passDate = passDate;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public TransferredChequeStatus getStatus() {
        return status;
    }

    public void setStatus(TransferredChequeStatus status) {
        this.status = status;
    }

    public TransferredChequeType getType() {
        return type;
    }

    public void setType(TransferredChequeType type) {
        this.type = type;
    }

    //endregion
}

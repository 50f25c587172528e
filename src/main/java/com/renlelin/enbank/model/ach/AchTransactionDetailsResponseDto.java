/*
 * Holds the details of one ACH transaction (amount, source deposit and IBAN, destination IBAN and
 * its owner, reference id) as Gson maps it from JSON. It can also cross process or component
 * boundaries as an Android Parcel. The BaseModel part is written first and the six fields follow
 * in a fixed order. The Parcel constructor reads them back in that same order, so any field added
 * or reordered must change in writeToParcel and the constructor together.
 */
package com.renlelin.enbank.model.ach;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;

public class AchTransactionDetailsResponseDto extends BaseModel {
    /**
     * A plain int, so it reads 0 when the JSON leaves it out and it can't tell an absent amount
     * from zero.
     */
    @Expose
    private int amount;
    @Expose
    private String destIbanNumber;
    @Expose
    private String destIbanOwnerName;
    @Expose
    private String referenceId;
    @Expose
    private String sourceDepositNumber;
    @Expose
    private String sourceIbanNumber;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDestIbanNumber() {
        return destIbanNumber;
    }

    public void setDestIbanNumber(String destIbanNumber) {
        this.destIbanNumber = destIbanNumber;
    }

    public String getDestIbanOwnerName() {
        return destIbanOwnerName;
    }

    public void setDestIbanOwnerName(String destIbanOwnerName) {
        this.destIbanOwnerName = destIbanOwnerName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getSourceDepositNumber() {
        return sourceDepositNumber;
    }

    public void setSourceDepositNumber(String sourceDepositNumber) {
        this.sourceDepositNumber = sourceDepositNumber;
    }

    public String getSourceIbanNumber() {
        return sourceIbanNumber;
    }

    public void setSourceIbanNumber(String sourceIbanNumber) {
        this.sourceIbanNumber = sourceIbanNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data goes first because the Parcel constructor calls super(in) before
        // it reads these fields; the two sequences must line up byte for byte.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.amount);
        dest.writeString(this.destIbanNumber);
        dest.writeString(this.destIbanOwnerName);
        dest.writeString(this.referenceId);
        dest.writeString(this.sourceDepositNumber);
        dest.writeString(this.sourceIbanNumber);
    }

    /**
     * An empty instance for callers or Gson to fill; the Parcel constructor below is only for
     * CREATOR.
     */
    public AchTransactionDetailsResponseDto() {
    }

    protected AchTransactionDetailsResponseDto(Parcel in) {
        super(in);
        this.amount = in.readInt();
        this.destIbanNumber = in.readString();
        this.destIbanOwnerName = in.readString();
        this.referenceId = in.readString();
        this.sourceDepositNumber = in.readString();
        this.sourceIbanNumber = in.readString();
    }

    /**
     * Android finds this public static final field by name to rebuild instances from a Parcel, and
     * it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AchTransactionDetailsResponseDto> CREATOR = new Parcelable.Creator<AchTransactionDetailsResponseDto>() {
        @Override
        public AchTransactionDetailsResponseDto createFromParcel(Parcel source) {
            return new AchTransactionDetailsResponseDto(source);
        }

        @Override
        public AchTransactionDetailsResponseDto[] newArray(int size) {
            return new AchTransactionDetailsResponseDto[size];
        }
    };

    /**
     * 0 says the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

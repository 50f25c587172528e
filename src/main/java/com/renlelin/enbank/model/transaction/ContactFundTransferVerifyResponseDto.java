/*
 * Carries the server's answer to a verification step: the destination card's bank, owner names in
 * two languages, masked PAN and request id, plus two flags, one for card validity and one for
 * verification. Gson fills the fields marked @Expose. writeToParcel and the Parcel constructor
 * carry all seven fields between Android components, and both must keep the same order.
 */
package com.renlelin.enbank.model.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * The fields are package-private, so other classes in this package can read or set them without
 * the accessors.
 */
public class ContactFundTransferVerifyResponseDto implements Parcelable {
    @Expose
    String destinationCardBank;
    @Expose
    String destinationCardOwnerNameEn;
    @Expose
    String destinationCardOwnerNameFa;
    @Expose
    boolean destinationCardValid;
    @Expose
    String maskedCardPan;
    @Expose
    String requestUniqueId;
    @Expose
    boolean transactionVerified;

    /**
     * Gives an empty instance for Gson or callers to fill; it sets no defaults, so strings start
     * null and flags start false.
     */
    public ContactFundTransferVerifyResponseDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.destinationCardBank);
        parcel.writeString(this.destinationCardOwnerNameEn);
        parcel.writeString(this.destinationCardOwnerNameFa);
        // Each boolean is written as one byte, 1 or 0. The reader treats any non-zero byte as
        // true.
        parcel.writeByte(this.destinationCardValid ? (byte) 1 : (byte) 0);
        parcel.writeString(this.maskedCardPan);
        parcel.writeString(this.requestUniqueId);
        parcel.writeByte(this.transactionVerified ? (byte) 1 : (byte) 0);
    }

    public String getDestinationCardBank() {
        return this.destinationCardBank;
    }

    public void setDestinationCardBank(String destinationCardBank) {
        this.destinationCardBank = destinationCardBank;
    }

    public String getDestinationCardOwnerNameEn() {
        return this.destinationCardOwnerNameEn;
    }

    public void setDestinationCardOwnerNameEn(String destinationCardOwnerNameEn) {
        this.destinationCardOwnerNameEn = destinationCardOwnerNameEn;
    }

    public String getDestinationCardOwnerNameFa() {
        return this.destinationCardOwnerNameFa;
    }

    public void setDestinationCardOwnerNameFa(String destinationCardOwnerNameFa) {
        this.destinationCardOwnerNameFa = destinationCardOwnerNameFa;
    }

    public boolean isDestinationCardValid() {
        return this.destinationCardValid;
    }

    public void setDestinationCardValid(boolean destinationCardValid) {
        this.destinationCardValid = destinationCardValid;
    }

    public String getMaskedCardPan() {
        return this.maskedCardPan;
    }

    public void setMaskedCardPan(String maskedCardPan) {
        this.maskedCardPan = maskedCardPan;
    }

    public String getRequestUniqueId() {
        return this.requestUniqueId;
    }

    public void setRequestUniqueId(String requestUniqueId) {
        this.requestUniqueId = requestUniqueId;
    }

    public boolean isTransactionVerified() {
        return this.transactionVerified;
    }

    public void setTransactionVerified(boolean transactionVerified) {
        this.transactionVerified = transactionVerified;
    }

    /**
     * Reads in the order writeToParcel writes: three strings, a flag, two strings, a flag.
     * Reordering either side moves each value into the wrong field.
     */
    protected ContactFundTransferVerifyResponseDto(Parcel in) {
        this.destinationCardBank = in.readString();
        this.destinationCardOwnerNameEn = in.readString();
        this.destinationCardOwnerNameFa = in.readString();
        this.destinationCardValid = in.readByte() != 0;
        this.maskedCardPan = in.readString();
        this.requestUniqueId = in.readString();
        this.transactionVerified = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ContactFundTransferVerifyResponseDto> CREATOR = new Creator<ContactFundTransferVerifyResponseDto>() {
        @Override
        public ContactFundTransferVerifyResponseDto createFromParcel(Parcel source) {
            return new ContactFundTransferVerifyResponseDto(source);
        }

        @Override
        public ContactFundTransferVerifyResponseDto[] newArray(int size) {
            return new ContactFundTransferVerifyResponseDto[size];
        }
    };
}

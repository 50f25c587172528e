/*
 * Carries the result of one IBAN conversion between screens as a Parcelable. It holds the IBAN,
 * deposit number, card number, owner, deposit type and three flags that mark which conversion
 * produced it. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. The Android framework uses CREATOR to rebuild the object from an Intent extra, for
 * example in IbanConversionResultActivity.
 */
package com.renlelin.enbank.ui.services.iban.deposit.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

public class IbanConversionResultModel implements Parcelable {

    private String ibanNumber;
    private String depositNumber;
    private String panNumber;
    private String owner;
    private String depositType;
    /**
     * All three flags start false. PanToIbanFragment sets only isPanToIban to true.
     */
    private boolean isPanToIban = false;
    private boolean isDepositToIban = false;
    private boolean isIbanToDeposit = false;


    public IbanConversionResultModel() {

    }

    /**
     * Reads in the order writeToParcel writes: five strings, then three bytes. Reordering either
     * side shifts values into the wrong fields, for example the owner into depositNumber.
     */
    protected IbanConversionResultModel(Parcel in) {
        ibanNumber = in.readString();
        depositNumber = in.readString();
        panNumber = in.readString();
        owner = in.readString();
        depositType = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads back as true.
        isPanToIban = in.readByte() != 0;
        isDepositToIban = in.readByte() != 0;
        isIbanToDeposit = in.readByte() != 0;
    }

    /**
     * Used by Parcel and Intent.getParcelableExtra to rebuild single objects and arrays of this
     * type.
     */
    public static final Creator<IbanConversionResultModel> CREATOR = new Creator<IbanConversionResultModel>() {
        @Override
        public IbanConversionResultModel createFromParcel(Parcel in) {
            return new IbanConversionResultModel(in);
        }

        @Override
        public IbanConversionResultModel[] newArray(int size) {
            return new IbanConversionResultModel[size];
        }
    };

    public String getIbanNumber() {
        return ibanNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isPanToIban() {
        return isPanToIban;
    }

    public void setPanToIban(boolean panToIban) {
        isPanToIban = panToIban;
    }

    public boolean isDepositToIban() {
        return isDepositToIban;
    }

    public void setDepositToIban(boolean depositToIban) {
        isDepositToIban = depositToIban;
    }

    public boolean isIbanToDeposit() {
        return isIbanToDeposit;
    }

    public void setIbanToDeposit(boolean ibanToDeposit) {
        isIbanToDeposit = ibanToDeposit;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor. Null strings are
        // allowed, and they come back as null.
        dest.writeString(ibanNumber);
        dest.writeString(depositNumber);
        dest.writeString(panNumber);
        dest.writeString(owner);
        dest.writeString(depositType);
        // Writes 1 or 0 for each flag, which matches the != 0 test used when reading.
        dest.writeByte((byte) (isPanToIban ? 1 : 0));
        dest.writeByte((byte) (isDepositToIban ? 1 : 0));
        dest.writeByte((byte) (isIbanToDeposit ? 1 : 0));
    }
}

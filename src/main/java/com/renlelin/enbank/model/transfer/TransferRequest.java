/*
 * Carries transfer details: the destination bank and owner names, validity and verification flags,
 * a request id, a multi-signature flag and a verification exception reason. Gson fills and
 * serializes the @Expose fields. Parcelable support copies them between Android components through
 * writeToParcel and the Parcel constructor, which must read fields in the same order they are
 * written.
 */
package com.renlelin.enbank.model.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;

public class TransferRequest extends BaseModel {
    @Expose
    private String destinationResourceBank;
    @Expose
    private String destinationResourceOwnerNameEn;
    @Expose
    private String destinationResourceOwnerNameFa;
    @Expose
    private Boolean destinationResourceValid;
    @Expose
    private String requestUniqueId;
    @Expose
    private Boolean transactionVerified;
    @Expose
    private boolean multiSignature;
    @Expose
    private String verificationExceptionReason;

    public String getVerificationExceptionReason() {
        return verificationExceptionReason;
    }

    public void setVerificationExceptionReason(String verificationExceptionReason) {
        this.verificationExceptionReason = verificationExceptionReason;
    }

    public TransferRequest() {
    }

    /**
     * Reads back strictly in writeToParcel's order: three strings, an int flag, a string, then two
     * int flags. Reordering either side shifts every later value.
     */
    protected TransferRequest(Parcel in) {
        destinationResourceBank = in.readString();
        destinationResourceOwnerNameEn = in.readString();
        destinationResourceOwnerNameFa = in.readString();
        // Any non-zero int reads back as true, so both boxed flags are non-null after unparceling.
        destinationResourceValid = in.readInt() != 0;
        requestUniqueId = in.readString();
        transactionVerified = in.readInt() != 0;
        multiSignature = in.readInt() != 0;
    }

    public String getDestinationResourceBank() {
        return destinationResourceBank;
    }

    public void setDestinationResourceBank(String destinationResourceBank) {
        this.destinationResourceBank = destinationResourceBank;
    }

    public String getDestinationResourceOwnerNameEn() {
        return destinationResourceOwnerNameEn;
    }

    public void setDestinationResourceOwnerNameEn(String destinationResourceOwnerNameEn) {
        this.destinationResourceOwnerNameEn = destinationResourceOwnerNameEn;
    }

    public String getDestinationResourceOwnerNameFa() {
        return destinationResourceOwnerNameFa;
    }

    public void setDestinationResourceOwnerNameFa(String destinationResourceOwnerNameFa) {
        this.destinationResourceOwnerNameFa = destinationResourceOwnerNameFa;
    }

    /**
     * Returns a primitive, so the Boolean field is unboxed; it must hold a value set by Gson, the
     * setter or the parcel first.
     */
    public boolean getDestinationResourceValid() {
        return destinationResourceValid;
    }

    public void setDestinationResourceValid(Boolean destinationResourceValid) {
        this.destinationResourceValid = destinationResourceValid;
    }

    public String getRequestUniqueId() {
        return requestUniqueId;
    }

    public void setRequestUniqueId(String requestUniqueId) {
        this.requestUniqueId = requestUniqueId;
    }

    /**
     * Unboxes the field just as getDestinationResourceValid does, so a value must be present
     * before the call.
     */
    public boolean getTransactionVerified() {
        return transactionVerified;
    }

    public void setTransactionVerified(Boolean transactionVerified) {
        this.transactionVerified = transactionVerified;
    }

    public boolean isMultiSignature() {
        return multiSignature;
    }

    public void setMultiSignature(boolean multiSignature) {
        this.multiSignature = multiSignature;
    }

    /**
     * Zero declares that no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(destinationResourceBank);
        parcel.writeString(destinationResourceOwnerNameEn);
        parcel.writeString(destinationResourceOwnerNameFa);
        // Booleans are stored as the ints 1 or 0, matching the != 0 checks on reading. Both boxed
        // flags must be non-null here.
        parcel.writeInt(destinationResourceValid ? 1 : 0);
        parcel.writeString(requestUniqueId);
        parcel.writeInt(transactionVerified ? 1 : 0);
        parcel.writeInt(multiSignature ? 1 : 0);
    }

    /**
     * Lets Android rebuild single instances and typed arrays; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<TransferRequest> CREATOR = new Parcelable.Creator<TransferRequest>() {
        @Override
        public TransferRequest createFromParcel(Parcel in) {
            return new TransferRequest(in);
        }

        @Override
        public TransferRequest[] newArray(int size) {
            return new TransferRequest[size];
        }
    };
}

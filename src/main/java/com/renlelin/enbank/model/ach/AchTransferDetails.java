/*
 * Holds one ACH transfer as listed in the transfer report. It is identified for the online-data
 * layer by its referenceId, which getId returns. Gson fills the fields, and only getters are
 * offered. The Parcel form writes only the fields declared here, in a fixed order that the
 * protected constructor reads back one for one.
 */
package com.renlelin.enbank.model.ach;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.autotransfer.Status;
import com.google.gson.annotations.Expose;

public class AchTransferDetails extends BaseModel implements Parcelable, IdentifiableOnlineObject<String> {
    @Expose
    private boolean cancelable;
    @Expose
    private String currency;
    @Expose
    private String referenceId;
    /**
     * Raw timestamp; the list row turns it into a Jalali date with Utils.getJalaliFormattedDate.
     */
    @Expose
    private long registerDate;
    @Expose
    private String sourceDepositNumber;
    @Expose
    private Status status;
    @Expose
    private String transferDescription;

    public AchTransferDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        dest.writeString(this.referenceId);
        dest.writeLong(this.registerDate);
        dest.writeString(this.sourceDepositNumber);
        // Status is written as its enum ordinal, or -1 when null. The reader maps -1 back to null
        // and otherwise indexes Status.values(), so ordinal 2 comes back as values()[2];
        // reordering Status constants changes what an already-parceled value decodes to.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.transferDescription);
    }

    @Override
    public String getId() {
        return referenceId;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getCurrency() {
        return currency;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public String getSourceDepositNumber() {
        return sourceDepositNumber;
    }

    public Status getStatus() {
        return status;
    }

    public String getTransferDescription() {
        return transferDescription;
    }

    protected AchTransferDetails(Parcel in) {
        this.cancelable = in.readByte() != 0;
        this.currency = in.readString();
        this.referenceId = in.readString();
        this.registerDate = in.readLong();
        this.sourceDepositNumber = in.readString();
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.transferDescription = in.readString();
    }

    public static final Creator<AchTransferDetails> CREATOR = new Creator<AchTransferDetails>() {
        @Override
        public AchTransferDetails createFromParcel(Parcel source) {
            return new AchTransferDetails(source);
        }

        @Override
        public AchTransferDetails[] newArray(int size) {
            return new AchTransferDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

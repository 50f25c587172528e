/*
 * Models one auto transfer record read from a REST response and passed between Android components.
 * Gson fills the @Expose fields; the Parcel constructor and writeToParcel copy the same five
 * fields in a fixed order, and equals and hashCode compare those fields so records can be matched
 * by value. The nested page type holds what a listing returns: one list of normal transfers, one
 * list of ACH transfers, and whether another page follows.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class AutoTransfer extends BaseRestResponseType implements Parcelable, IdentifiableOnlineObject<Long> {

    /**
     * One page of listing results. Normal and ACH transfers arrive in separate lists, and
     * hasNextPage tells the caller whether to request more.
     */
    public class GetAllAutoTransferDto {
        @Expose
        private List<AutoNormalTransfer> autoTransferModels;
        @Expose
        private boolean hasNextPage;
        @Expose
        private List<AutoAchTransfer> autoTransferAchModels;

        public List<AutoNormalTransfer> getAutoTransferModels() {
            return autoTransferModels;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<AutoAchTransfer> getAutoTransferAchModels() {
            return autoTransferAchModels;
        }
    }

    /**
     * Always rebuilds the base type, reading the fields in the order writeToParcel wrote them.
     */
    public static final Creator<AutoTransfer> CREATOR = new Creator<AutoTransfer>() {
        @Override
        public AutoTransfer createFromParcel(Parcel in) {
            return new AutoTransfer(in);
        }

        @Override
        public AutoTransfer[] newArray(int size) {
            return new AutoTransfer[size];
        }
    };

    @Expose
    private Long id;

    @Expose
    private long amount;

    @Expose
    private long creation;

    @Expose
    private String description;

    @Expose
    private String sourceDepositNumber;

    public AutoTransfer() {
    }

    /**
     * A leading byte flags whether an id was written. A 0 means null, so the long that would
     * otherwise follow is absent and must not be read.
     */
    protected AutoTransfer(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        amount = in.readLong();
        creation = in.readLong();
        description = in.readString();
        sourceDepositNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null id survive the round trip; writing the Long directly would
        // unbox null and throw a NullPointerException. The reader depends on this exact order.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(amount);
        dest.writeLong(creation);
        dest.writeString(description);
        dest.writeString(sourceDepositNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses instanceof rather than an exact class check, so subclass instances compare
        // equal whenever these five base fields match.
        if (!(o instanceof AutoTransfer)) return false;

        AutoTransfer that = (AutoTransfer) o;

        if (getAmount() != that.getAmount()) return false;
        if (getCreation() != that.getCreation()) return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
        return getSourceDepositNumber() != null ? getSourceDepositNumber().equals(that.getSourceDepositNumber()) : that.getSourceDepositNumber() == null;
    }

    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves. An amount of 5
        // gives 5, and an amount of 2^32 gives 1.
        result = 31 * result + (int) (getAmount() ^ (getAmount() >>> 32));
        result = 31 * result + (int) (getCreation() ^ (getCreation() >>> 32));
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getSourceDepositNumber() != null ? getSourceDepositNumber().hashCode() : 0);
        return result;
    }

    @Override
    public Long getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreation() {
        return creation;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceDepositNumber() {
        return sourceDepositNumber;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreation(long creation) {
        this.creation = creation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSourceDepositNumber(String sourceDepositNumber) {
        this.sourceDepositNumber = sourceDepositNumber;
    }

}

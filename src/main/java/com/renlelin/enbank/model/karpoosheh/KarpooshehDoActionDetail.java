/*
 * Summary of one item as returned inside the result of an action on it: identifiers, service,
 * status, source deposit, amount, dates and a failure reason. Unlike KarpooshehDetailResponse it
 * does not extend BaseRestResponseType, so its Parcel layout begins directly with kartablId. The
 * fields are Gson-exposed and have only getters, and getId returns kartablId. The Parcel
 * constructor and writeToParcel handle the same twelve fields in the same order.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

public class KarpooshehDoActionDetail implements Parcelable,IdentifiableOnlineObject<String> {

    @Expose
    private String kartablId;
    @Expose
    private String serviceName;
    @Expose
    private KarpooshehState status;
    @Expose
    private String referenceId;
    @Expose
    private String description;
    @Expose
    private String sourceDeposit;
    @Expose
    private String sourceDepositOwnerName;
    @Expose
    private long amount;
    @Expose
    private long creationDate;
    @Expose
    private long expirationDate;
    @Expose
    private long lastStatusChangeDate;

    /**
     * Written and read last in the Parcel. It may be null, since writeString and readString carry
     * null through.
     */
    @Expose
    private String failureReason;



    public String getKartablId() {
        return kartablId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public KarpooshehState getStatus() {
        return status;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public String getSourceDepositOwnerName() {
        return sourceDepositOwnerName;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public long getLastStatusChangeDate() {
        return lastStatusChangeDate;
    }

    public String getFailureReason() {return failureReason;}

    @Override
    public String getId() {
        return kartablId;
    }

    /**
     * Reads the fields in writeToParcel's order. status uses readValue, so a null status is
     * restored as null.
     */
    protected KarpooshehDoActionDetail(Parcel in) {
        kartablId = in.readString();
        serviceName = in.readString();
        status = (KarpooshehState) in.readValue(KarpooshehState.class.getClassLoader());
        referenceId = in.readString();
        description = in.readString();
        sourceDeposit = in.readString();
        sourceDepositOwnerName = in.readString();
        amount = in.readLong();
        creationDate = in.readLong();
        expirationDate = in.readLong();
        lastStatusChangeDate = in.readLong();
        failureReason = in.readString();
    }

    public static final Creator<KarpooshehDoActionDetail> CREATOR = new Creator<KarpooshehDoActionDetail>() {
        @Override
        public KarpooshehDoActionDetail createFromParcel(Parcel in) {
            return new KarpooshehDoActionDetail(in);
        }

        @Override
        public KarpooshehDoActionDetail[] newArray(int size) {
            return new KarpooshehDoActionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused here because no nested Parcelable is written, only strings,
        // longs and one enum value.
        parcel.writeString(kartablId);
        parcel.writeString(serviceName);
        parcel.writeValue(status);
        parcel.writeString(referenceId);
        parcel.writeString(description);
        parcel.writeString(sourceDeposit);
        parcel.writeString(sourceDepositOwnerName);
        parcel.writeLong(amount);
        parcel.writeLong(creationDate);
        parcel.writeLong(expirationDate);
        parcel.writeLong(lastStatusChangeDate);
        parcel.writeString(failureReason);
    }
}

/*
 * Describes one kartabl item as the server returns it: service and reference, source deposit, one
 * or more destination resources, amount, dates, creator, approvers, executor and four permission
 * flags. It extends BaseRestResponseType for the common response fields, is filled from JSON
 * through its @Expose fields, and travels between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must stay in lock-step: the base part first, then each field in
 * the same order with matching Parcel calls. getId returns kartablId, so the object acts as an
 * IdentifiableOnlineObject keyed by that String.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class KarpooshehDetailResponse extends BaseRestResponseType implements Parcelable, IdentifiableOnlineObject<String> {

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
    private String sourceDepositTitle;
    @Expose
    private String sourceDepositOwnerName;
    @Expose
    private List<String> destinationResource;
    @Expose
    private List<String> destinationResourceOwnerName;
    @Expose
    private ResourceType destinationResourceType;
    @Expose
    private long amount;
    @Expose
    private long creationDate;
    @Expose
    private long expirationDate;
    @Expose
    private long lastStatusChangeDate;
    @Expose
    private KarpooshehUserDto creator;
    @Expose
    private List<KarpooshehUserDto> approvers;
    @Expose
    private KarpooshehUserDto executor;

    /**
     * Unlike the other fields, these four flags are package-private, so code in this package can
     * change them directly. Each is parceled as a single byte.
     */
    @Expose
    boolean approvable;
    @Expose
    boolean cancellable;
    @Expose
    boolean editable;
    @Expose
    boolean executable;


    /**
     * Calls super(in) first so the base class consumes its part of the Parcel. Every read after
     * that mirrors writeToParcel one-for-one.
     */
    protected KarpooshehDetailResponse(Parcel in) {
        super(in);
        kartablId = in.readString();
        serviceName = in.readString();
        // Enums go through readValue/writeValue, which store a type tag and accept null, so a
        // missing status comes back as null.
        status = (KarpooshehState) in.readValue(KarpooshehState.class.getClassLoader());
        referenceId = in.readString();
        description = in.readString();
        sourceDeposit = in.readString();
        sourceDepositTitle = in.readString();
        sourceDepositOwnerName = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so an
        // absent list stays null rather than becoming empty.
        destinationResource = in.createStringArrayList();
        destinationResourceOwnerName = in.createStringArrayList();
        destinationResourceType = (ResourceType) in.readValue(ResourceType.class.getClassLoader());
        amount = in.readLong();
        creationDate = in.readLong();
        expirationDate = in.readLong();
        lastStatusChangeDate = in.readLong();
        // writeParcelable records the class name, so readParcelable needs a class loader that can
        // resolve KarpooshehUserDto. A null creator or executor round-trips as null.
        creator = in.readParcelable(KarpooshehUserDto.class.getClassLoader());
        // The approvers use the typed-list pair, which writes no class names and instead rebuilds
        // each element through KarpooshehUserDto.CREATOR.
        approvers = in.createTypedArrayList(KarpooshehUserDto.CREATOR);
        executor = in.readParcelable(KarpooshehUserDto.class.getClassLoader());
        // Each boolean is stored as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        approvable = in.readByte() != 0;
        cancellable = in.readByte() != 0;
        editable = in.readByte() != 0;
        executable = in.readByte() != 0;
    }

    public static final Creator<KarpooshehDetailResponse> CREATOR = new Creator<KarpooshehDetailResponse>() {
        @Override
        public KarpooshehDetailResponse createFromParcel(Parcel in) {
            return new KarpooshehDetailResponse(in);
        }

        @Override
        public KarpooshehDetailResponse[] newArray(int size) {
            return new KarpooshehDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base part first keeps the layout the constructor expects after its super(in)
        // call.
        super.writeToParcel(dest, flags);
        dest.writeString(kartablId);
        dest.writeString(serviceName);
        dest.writeValue(status);
        dest.writeString(referenceId);
        dest.writeString(description);
        dest.writeString(sourceDeposit);
        dest.writeString(sourceDepositTitle);
        dest.writeString(sourceDepositOwnerName);
        dest.writeStringList(destinationResource);
        dest.writeStringList(destinationResourceOwnerName);
        dest.writeValue(destinationResourceType);
        dest.writeLong(amount);
        dest.writeLong(creationDate);
        dest.writeLong(expirationDate);
        dest.writeLong(lastStatusChangeDate);
        dest.writeParcelable(creator, flags);
        dest.writeTypedList(approvers);
        dest.writeParcelable(executor, flags);
        dest.writeByte((byte) (approvable ? 1 : 0));
        dest.writeByte((byte) (cancellable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (executable ? 1 : 0));
    }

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

    public String getSourceDepositTitle() {
        return sourceDepositTitle;
    }

    public String getSourceDepositOwnerName() {
        return sourceDepositOwnerName;
    }

    public List<String> getDestinationResource() {
        return destinationResource;
    }

    public List<String> getDestinationResourceOwnerName() {
        return destinationResourceOwnerName;
    }

    public ResourceType getDestinationResourceType() {
        return destinationResourceType;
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

    public KarpooshehUserDto getCreator() {
        return creator;
    }

    public List<KarpooshehUserDto> getApprovers() {
        return approvers;
    }

    public KarpooshehUserDto getExecutor() {
        return executor;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExecutable() {
        return executable;
    }

    /**
     * status is the only field with a public setter. Every other field changes only through
     * deserialization, unparceling or, for the four flags, package access.
     */
    public void setStatus(KarpooshehState status) {
        this.status = status;
    }

    @Override
    public String getId() {
        return kartablId;
    }
}

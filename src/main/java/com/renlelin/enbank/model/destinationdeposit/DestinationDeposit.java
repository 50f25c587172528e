/*
 * A deposit account that a transfer can be sent to. It is read from JSON through Gson annotations
 * and passed between Android components as a Parcelable. It plugs into the picker as a destination
 * model whose resource type is always Deposit, with title serving as owner name and depositNumber
 * as resource number, so the setters for those two write the same fields as the plain title
 * setter. The private Parcel constructor and writeToParcel must stay mirror images. The order
 * field lets lists sort it, and id identifies it for online data.
 */
package com.renlelin.enbank.model.destinationdeposit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.dataholder.Orderable;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestinationDeposit extends BaseModel implements Parcelable, Orderable,
        IdentifiableOnlineObject<Long>, IDestinationModel {

    @SerializedName("depositNumber")
    @Expose
    private String depositNumber;
    @SerializedName("ownerMobileNo")
    @Expose
    private String ownerMobileNo;
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;

    /**
     * Not annotated for Gson, so it is not filled from the server JSON; it stays null until setId
     * or a parcel sets it, and the parcel marks a null id with a presence byte.
     */
    private Long id;

    /**
     * Written last to the Parcel, so an unparcelled copy keeps its place in the order.
     */
    private float order = 0.0f;

    public DestinationDeposit() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, presence byte, id,
     * depositNumber, ownerMobileNo, title, uniqueId, order. Changing one side without the other shifts
     * every later field.
     */
    private DestinationDeposit(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        depositNumber = in.readString();
        ownerMobileNo = in.readString();
        title = in.readString();
        uniqueId = in.readString();
        order = in.readFloat();
    }

    /**
     * Reads the base fields from parcel through super, then takes every one of its own fields from
     * the arguments rather than from the parcel.
     */
    public DestinationDeposit(Parcel parcel, Long id, String depositNumber, String ownerMobileNo, String title,
                              String uniqueId, float order) {
        super(parcel);
        this.id = id;
        this.depositNumber = depositNumber;
        this.ownerMobileNo = ownerMobileNo;
        this.title = title;
        this.uniqueId = uniqueId;
        this.order = order;
    }

    public static final Creator<DestinationDeposit> CREATOR = new Creator<DestinationDeposit>() {
        @Override
        public DestinationDeposit createFromParcel(Parcel in) {
            return new DestinationDeposit(in);
        }

        @Override
        public DestinationDeposit[] newArray(int size) {
            return new DestinationDeposit[size];
        }
    };

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive long, so once a deposit has an id, this setter cannot make it null again.
     */
    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    @Override
    public ResourceType getResourceType() {
        return ResourceType.Deposit;
    }

    @Override
    public String getDestinationResourceOwnerName() {
        return title;
    }

    @Override
    public String getDestinationResourceNumber() {
        return depositNumber;
    }

    @NonNull
    @Override
    public String getBankName() {
        // Returns the same fixed bank name for every deposit; setBankName below leaves it
        // unaffected.
        return "eghtesadnovin";
    }

    @Override
    public void setBankName(String bankName) {

    }

    @Override
    public void setDestinationResourceOwnerName(String name) {
        this.title = name;
    }

    @Override
    public void setDestinationResourceNumber(String cardNumber) {
        this.depositNumber = cardNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A 0 byte stands for a null id and nothing follows it; a 1 byte is followed by the long,
        // matching the read in the private constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(depositNumber);
        dest.writeString(ownerMobileNo);
        dest.writeString(title);
        dest.writeString(uniqueId);
        dest.writeFloat(order);
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getOwnerMobileNo() {
        return ownerMobileNo;
    }

    public void setOwnerMobileNo(String ownerMobileNo) {
        this.ownerMobileNo = ownerMobileNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public float getOrder() {
        return this.order;
    }

    @Override
    public void setOrder(float order) {
        this.order = order;
    }


}

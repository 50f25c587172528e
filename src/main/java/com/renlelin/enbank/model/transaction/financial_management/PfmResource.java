/*
 * Resource record, deposit or manual, used by financial management. It is read from the server
 * through Gson's @Expose fields, passed between Android components as a Parcelable, and shown in
 * spinner inputs and title/value rows. The parcel constructor and writeToParcel must walk the
 * fields in the same order, each starting with the Source part of the object. equals and hashCode
 * rest only on the server id, while the selectedForFilter flag rides along in parcels.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.util.MockUtils;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PfmResource extends Source implements Parcelable, IdentifiableOnlineObject<Long>,
        // for source input
        SpinnerInput.SpinnerInputItem,
        // For displayed object
        TitleValueModel {

    /**
     * Builds a test resource with one of three fixed titles, random deletable and editable flags,
     * one of two deposit numbers and a random type. Its id and current balance stay null, so two
     * mocks are never equal by equals.
     */
    public static PfmResource getMockResource() {
        PfmResource resource = new PfmResource();
        resource.setTitle(MockUtils.pickOne(new String[]{"\u0639\u0646\u0648\u0627\u0646", "\u062a\u0627\u06cc\u062a\u0644", "\u0647\u062f\u0631"}));
        resource.setDeletable(MockUtils.pickOne(new Boolean[]{true, false}));
        resource.setEditable(MockUtils.pickOne(new Boolean[]{true, false}));
        resource.setDepositNumber(MockUtils.pickOne(new String[]{"98239482", "98231423"}));
        resource.setType(MockUtils.pickOne(new PfmResourceType[]{PfmResourceType.Deposit, PfmResourceType.Manual}));
        return resource;
    }

    public static final Creator<PfmResource> CREATOR = new Creator<PfmResource>() {
        @Override
        public PfmResource createFromParcel(Parcel in) {
            return new PfmResource(in);
        }

        @Override
        public PfmResource[] newArray(int size) {
            return new PfmResource[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. Source fields come first via super, then a
     * presence byte before each nullable Long (0 means null, otherwise the long follows), then the
     * deposit number, four flag bytes, the title and the type.
     */
    protected PfmResource(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readLong();
        }
        depositNumber = in.readString();
        deletable = in.readByte() != 0;
        editable = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        selectedForFilter = in.readByte() != 0;
        title = in.readString();
        // The type enum travels as a Serializable object, not as its name.
        type = (PfmResourceType) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A resource with id 42 writes byte 1 and then 42L; a null id writes only byte 0, which
        // the reader maps back to null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (currentBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(currentBalance);
        }
        dest.writeString(depositNumber);
        dest.writeByte((byte) (deletable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (selectedForFilter ? 1 : 0));
        dest.writeString(title);
        dest.writeSerializable(type);
    }

    public boolean isSelectedForFilter() {
        return selectedForFilter;
    }

    public void setSelectedForFilter(boolean selectedForFilter) {
        this.selectedForFilter = selectedForFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Server id; also the only basis for equals and hashCode.
     */
    @Expose
    private Long id;
    @Expose
    private Long currentBalance;

    @Expose
    private String depositNumber;
    @Expose
    private boolean deletable;
    @Expose
    private boolean editable;

    /**
     * Mapped to the JSON key "default", which cannot be a Java field name because it is a keyword.
     */
    @Expose
    @SerializedName("default")
    private boolean isDefault;
    @Expose
    private String title;

    @Expose
    private PfmResourceType type;

    public PfmResource() {
    }

    private boolean selectedForFilter;

    public boolean getDefaultResource() {
        return isDefault;
    }

    public void setDefaultResource(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * In title/value rows the deposit number is the displayed value.
     */
    @Override
    public CharSequence getValue() {
        return depositNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PfmResourceType getType() {
        return type;
    }

    public void setType(PfmResourceType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PfmResource rhs = (PfmResource) obj;
        // Two distinct instances are equal only when both have the same non-null id, so resources
        // without an id match nothing but themselves.
        return id != null && id.equals(rhs.id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which stays consistent with equals because id-less objects only
        // equal themselves.
        return id == null ? 0 : id.hashCode();
    }
}

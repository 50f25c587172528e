/*
 * Financial-management transaction model, filled from server JSON through @Expose fields and
 * passed between Android components as a Parcelable. Each transaction carries a signed amount, a
 * category, a timestamp, permission flags, a description, its PfmResource and a type. The parcel
 * constructor must read fields in the exact order writeToParcel writes them, and the nested
 * category and resource travel as their own parcelables. Static helpers build random mock
 * transactions from the categories the app already holds.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PfmTransaction extends BaseModel implements Parcelable, IdentifiableOnlineObject<Long> {

    /**
     * Returns a list of size mock transactions, each built independently; a size of 0 yields an
     * empty list.
     */
    public static List<PfmTransaction> generateMockTransactions(Context context, int size) {
        List<PfmTransaction> data = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            PfmTransaction txn = getMockTransaction();

            data.add(txn);
        }
        return data;
    }

    public static PfmTransaction getMockTransaction() {
        PfmTransaction tx = new PfmTransaction();
        // Amount is drawn between minus and plus ten million, so mocks include negative amounts.
        tx.setAmount((long) MockUtils.getRandomAmount(-10_000_000, 10_000_000));
        // Category is chosen from every PfmCategory the data controller holds, so mocks depend on
        // categories already being available there.
        tx.setCategory(MockUtils.pickOne(Environment.dataController(PfmCategory.class).getAll()));
        tx.setDateTime(MockUtils.getRandomDate(20, 0));
        tx.setDeletable(MockUtils.pickOne(new Boolean[]{true, false}));
        tx.setEditable(MockUtils.pickOne(new Boolean[]{true, false}));
        tx.setResource(PfmResource.getMockResource());
        // Ids come from three fixed values, so mocks in one list can share an id.
        tx.setTransactionId(MockUtils.pickOne(new Long[]{232423L, 313212L, 38123L}));
        tx.setType(MockUtils.pickOne(new PfmTransactionType[]{PfmTransactionType.Deposit, PfmTransactionType.Manual}));
        return tx;
    }

    public PfmTransaction() {
    }

    /**
     * Mirrors writeToParcel field by field. A presence byte (0 for null) precedes the id and the
     * amount, followed by the category, timestamp, two flag bytes, description, resource and the
     * type name.
     */
    protected PfmTransaction(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        // The class loader lets the parcel rebuild the nested PfmCategory.
        category = in.readParcelable(PfmCategory.class.getClassLoader());
        dateTime = in.readLong();
        deletable = in.readByte() != 0;
        editable = in.readByte() != 0;
        description = in.readString();
        resource = in.readParcelable(PfmResource.class.getClassLoader());
        // Type travels as its constant name, so "Deposit" is rebuilt by valueOf, and the order of
        // constants in PfmTransactionType does not matter here.
        type = PfmTransactionType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // An amount of -250000 writes byte 1 and then the long -250000; a null amount writes byte
        // 0 alone.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        dest.writeParcelable(category, flags);
        dest.writeLong(dateTime);
        dest.writeByte((byte) (deletable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeString(description);
        dest.writeParcelable(resource, flags);
        dest.writeString(type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PfmTransaction> CREATOR = new Creator<PfmTransaction>() {
        @Override
        public PfmTransaction createFromParcel(Parcel in) {
            return new PfmTransaction(in);
        }

        @Override
        public PfmTransaction[] newArray(int size) {
            return new PfmTransaction[size];
        }
    };

    @Expose
    private Long id;
    @Expose
    private Long amount;
    @Expose
    private PfmCategory category;
    /**
     * The JSON key is "datetime"; because the field is a primitive long, it stays 0 when the key
     * is absent.
     */
    @Expose
    @SerializedName("datetime")
    private long dateTime;
    @Expose
    private boolean deletable;
    @Expose
    private boolean editable;
    @Expose
    private String description;
    @Expose
    private PfmResource resource;
    @Expose
    private PfmTransactionType type;

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Sets the id returned by getId.
     */
    public void setTransactionId(Long id) {
        this.id = id;
    }

    public Long getAmount() {
        return amount;
    }

    /**
     * Drops the sign, so an amount of -250000 yields 250000.
     */
    public Long getAmountAbsoluteValue() {
        return Math.abs(amount);
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public PfmCategory getCategory() {
        return category;
    }

    public void setCategory(PfmCategory category) {
        this.category = category;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PfmResource getResource() {
        return resource;
    }

    public void setResource(PfmResource resource) {
        this.resource = resource;
    }

    public PfmTransactionType getType() {
        return type;
    }

    public void setType(PfmTransactionType type) {
        this.type = type;
    }

}

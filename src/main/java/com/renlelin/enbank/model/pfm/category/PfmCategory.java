/*
 * Represents a spending or income category. It is stored locally through ORMLite, received from
 * the server through Gson, shown in spinners and title/value rows, and passed between components
 * as a Parcelable. It has two ids: a locally generated database key and the server id, and only
 * the server id decides equality. Categories sort by the magnitude of their total amount, largest
 * first.
 */
package com.renlelin.enbank.model.pfm.category;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.util.MockUtils;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class PfmCategory extends BaseModel implements Parcelable, SpinnerInput.SpinnerInputItem, TitleValueModel, Comparable<Object> {
    public static final Creator<PfmCategory> CREATOR = new Creator<PfmCategory>() {
        @Override
        public PfmCategory createFromParcel(Parcel in) {
            return new PfmCategory(in);
        }

        @Override
        public PfmCategory[] newArray(int size) {
            return new PfmCategory[size];
        }
    };
    /**
     * Database primary key that ORMLite generates in column id. It is separate from the server id
     * below, which maps to column serverId.
     */
    @DatabaseField(columnName = "id", generatedId = true, index = true)
    private long localId;
    @SerializedName("id")
    @Expose
    @DatabaseField(columnName = "serverId")
    private Long id;
    @Expose
    @DatabaseField
    private String title;
    @Expose
    @DatabaseField
    private boolean deletable;
    @Expose
    @DatabaseField
    private boolean editable;
    @Expose
    @DatabaseField
    private Long totalAmount;
    @Expose
    @DatabaseField
    private PfmCategoryType type;

    /**
     * Builds one random sample category, with every field drawn from a short fixed list.
     */
    public static PfmCategory getMockCategory() {
        PfmCategory category = new PfmCategory();
        category.setDeletable(MockUtils.pickOne(new Boolean[]{true, false}));
        category.setEditable(MockUtils.pickOne(new Boolean[]{true, false}));
        category.setId(MockUtils.pickOne(new Long[]{2347345123L, 231417523L, 32326532L}));
        category.setTitle(MockUtils.pickOne(new String[]{"عنوانی", "عنوانم", "عنوان"}));
        category.setTotalAmount(MockUtils.pickOne(new Long[]{400000000L, 50000000L, 30000000L}));
        category.setType(MockUtils.pickOne(new PfmCategoryType[]{PfmCategoryType.Expense, PfmCategoryType.Income}));

        return category;
    }

    public PfmCategory() {
    }

    /**
     * Reads BaseModel's fields first, then this class's fields in writeToParcel's order. The total
     * amount uses a presence byte, and the type is restored from its enum name.
     */
    protected PfmCategory(Parcel in) {
        super(in);
        localId = in.readLong();

        id = in.readLong();
        title = in.readString();
        if (in.readByte() == 0) {
            totalAmount = null;
        } else {
            totalAmount = in.readLong();
        }
        deletable = in.readByte() != 0;
        editable = in.readByte() != 0;
        type = PfmCategoryType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(localId);

        // Unboxes id and calls type.name(), so both must be set before parcelling; a null in
        // either throws NullPointerException.
        dest.writeLong(id);
        dest.writeString(title);
        if (totalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalAmount);
        }
        // Each boolean is written as a single byte, 1 for true and 0 for false; on reading, any
        // nonzero byte means true.
        dest.writeByte((byte) (deletable ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeString(type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public PfmCategoryType getType() {
        return type;
    }

    public void setType(PfmCategoryType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (!(o instanceof PfmCategory))
            return false;

        // Dereferences the other category's id, so it must be non-null. Equality ignores the
        // title, the amounts and the local id.
        return ((PfmCategory) o).getId().equals(getId());
    }

    @Override
    public CharSequence getValue() {
        // Returns no value text, so only the title is available to TitleValueModel.
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    /**
     * Assumes the argument is a PfmCategory and that both total amounts are non-null; otherwise a
     * ClassCastException or NullPointerException follows. thisValue holds the other category's
     * magnitude. Comparing a (total 100) with b (total -300) checks 300 against 100 and returns 1,
     * which places a after b. Sorting therefore runs from largest to smallest magnitude.
     */
    @Override
    public int compareTo(Object o) {
        long thisValue = Math.abs(((PfmCategory) o).getTotalAmount());
        long thatValue = Math.abs(this.getTotalAmount());
        return thisValue < thatValue ? -1 : (thisValue == thatValue ? 0 : 1);
    }
}

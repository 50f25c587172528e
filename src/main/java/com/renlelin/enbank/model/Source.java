/*
 * Abstract base for payable sources that ORMLite stores and Android parcels. It adds a generated
 * row id, the server uniqueId and a float sort order to BaseModel's state. Subclasses extend both
 * parcel steps, and super runs first in each, so the base fields always come before the subclass
 * fields.
 */
package com.renlelin.enbank.model;

import android.content.Context;
import android.os.Parcel;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.dataholder.Orderable;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * Where money can be paid from: a user's card, a deposit or a PFM resource. The server names each
 * by uniqueId; id is the local database row, order its place in the user's list.
 */
public abstract class Source extends BaseModel implements Orderable, SpinnerInput.SpinnerInputItem, TitleValueModel {
    /**
     * generatedId means the database sets this value on insert, so it is null on objects not yet
     * saved.
     */
    @DatabaseField(columnName = ID_COLUMN_NAME, generatedId = true)
    private Long id;
    @Expose
    @DatabaseField(columnName = COLUMN_UNIQUE_ID)
    private String uniqueId;
    @DatabaseField(columnName = COLUMN_ORDER)
    private float order;

    public Source() {
    }

    protected Source(Parcel in) {
        super(in);
        // writeValue and readValue carry a null id intact, which writeLong and readLong could not.
        id = (Long) in.readValue(Long.class.getClassLoader());
        uniqueId = in.readString();
        order = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
        dest.writeString(uniqueId);
        dest.writeFloat(order);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public float getOrder() {
        return order;
    }

    @Override
    public void setOrder(float order) {
        this.order = order;
    }

    @Override
    public String getTitle(Context context) {
        CharSequence title = getTitle();
        return title == null ? null : title.toString();
    }
}

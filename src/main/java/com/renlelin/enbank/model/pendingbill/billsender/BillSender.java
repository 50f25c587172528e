/*
 * Stores one SMS sender suffix as a database row and as a Parcelable, and tells whether a sender
 * address ends with that suffix.
 */
package com.renlelin.enbank.model.pendingbill.billsender;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.storeddata.Sortable;
import com.j256.ormlite.field.DatabaseField;

public class BillSender extends BaseModel implements Parcelable, Sortable {

    @DatabaseField(generatedId = true, index = true)
    private Long id;
    @DatabaseField
    private String senderSuffix;

    public BillSender() {
        super();
    }

    /**
     * The id stays null here until the database generates one.
     */
    public BillSender(String senderSuffix) {
        this.senderSuffix = senderSuffix;
    }

    /**
     * Reads in the exact order writeToParcel writes: the base model's fields, then a presence byte
     * for the id (0 for null, 1 followed by the long), then the suffix.
     */
    protected BillSender(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        senderSuffix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(senderSuffix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        //Do nothing since there's no sort order for this model
    }


    public static final Creator<BillSender> CREATOR = new Creator<BillSender>() {
        @Override
        public BillSender createFromParcel(Parcel in) {
            return new BillSender(in);
        }

        @Override
        public BillSender[] newArray(int size) {
            return new BillSender[size];
        }
    };

    public boolean isSentBy(String sender) {
        // A null or empty suffix never matches, since endsWith("") would otherwise accept every
        // sender.
        if (this.senderSuffix == null || senderSuffix.length() == 0) {
            return false;
        }
        // Matching is by suffix, so suffix "abc" accepts sender "xyzabc". A null sender with a
        // non-empty suffix throws NullPointerException.
        return sender.endsWith(senderSuffix);
    }


}

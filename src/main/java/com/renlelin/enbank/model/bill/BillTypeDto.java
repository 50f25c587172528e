/*
 * Bill type entry that Gson fills from its @Expose fields and ORMLite stores in the database. It
 * is also passed between Android components as a Parcelable.
 */
package com.renlelin.enbank.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

public final class BillTypeDto extends BaseRestResponseType implements Parcelable {
    /**
     * Database-generated key. It is not written to the parcel, so an unparcelled copy has id 0.
     */
    @DatabaseField(generatedId = true, index = true)
    private long id;

    @Expose
    @DatabaseField
    private BillType billType;

    @Expose
    @DatabaseField
    private boolean enabled;

    @Expose
    @DatabaseField
    private String name;

    public BillType getBillType() {
        return billType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }


    public BillTypeDto() {
    }


    /**
     * Reads fields in the exact order writeToParcel writes them. billType travels as its enum
     * name, and a name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    protected BillTypeDto(Parcel in) {
        billType = BillType.valueOf(in.readString());
        enabled = in.readByte() != 0;
        name = in.readString();
    }

    public static final Creator<BillTypeDto> CREATOR = new Creator<BillTypeDto>() {
        @Override
        public BillTypeDto createFromParcel(Parcel in) {
            return new BillTypeDto(in);
        }

        @Override
        public BillTypeDto[] newArray(int size) {
            return new BillTypeDto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billType.name());
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

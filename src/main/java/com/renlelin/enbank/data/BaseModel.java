package com.renlelin.enbank.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * Base of the app's models: keeps the role the row was stored for and parcels it ahead of the
 * subclass fields.
 */
public class BaseModel implements RoledModel, Parcelable {
    @DatabaseField(columnName = "roleName")
    private String roleName;

    public BaseModel() {
    }

    protected BaseModel(Parcel in) {
        roleName = in.readString();
    }

    @Override
    public String getRoleName() {
        return roleName;
    }

    @Override
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

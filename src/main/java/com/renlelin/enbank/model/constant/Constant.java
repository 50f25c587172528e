/*
 * A server-supplied setting made of an id, a key, a display name and a value. It is stored locally
 * through ORMLite and passed between components as a Parcelable, and ConstantList is the shape of
 * the API response body that carries a list of them.
 */
package com.renlelin.enbank.model.constant;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class Constant extends BaseRestResponseType implements Parcelable {

    /**
     * A generated local row key for the database, separate from the id that comes from the server.
     */
    @DatabaseField(generatedId = true, index = true)
    private long localId;
    @Expose
    @DatabaseField
    private long id;
    @Expose
    @DatabaseField
    private String key;
    @Expose
    @DatabaseField
    private String keyName;
    @Expose
    @DatabaseField
    private String value;

    public Constant() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (id, key, keyName, value);
     * changing the order on only one side shifts every later field into the wrong slot.
     */
    protected Constant(Parcel in) {
        id = in.readLong();
        key = in.readString();
        keyName = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(key);
        dest.writeString(keyName);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Constant> CREATOR = new Creator<Constant>() {
        @Override
        public Constant createFromParcel(Parcel in) {
            return new Constant(in);
        }

        @Override
        public Constant[] newArray(int size) {
            return new Constant[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getValue() {
        return value;
    }

    /**
     * Deserialization target for the response body, where the constants arrive in the
     * paramResponseDtos list.
     */
    public class ConstantList {
        @Expose
        private List<Constant> paramResponseDtos;

        public List<Constant> getParamResponseDtos() {
            return paramResponseDtos;
        }
    }
}

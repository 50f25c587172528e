/*
 * Holds the top-up types that can be bought for one mobile operator key. Gson fills it from JSON,
 * ORMLite stores it, and it is passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the same fields in the same order, after the BaseModel
 * part. For display, the operator key is turned into a Persian name through the Operator data
 * controller, falling back to the key itself.
 */
package com.renlelin.enbank.model.directcharge;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SerializedList;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class AvailableDirectCharges extends BaseModel implements SpinnerInput.SpinnerInputItem, TitleValueModel {


    /**
     * Database-generated key; it is null until the row is stored.
     */
    @DatabaseField(generatedId = true, index = true)
    private Long id;
    @Expose
    @SerializedName("mobileOperatorKey")
    @DatabaseField
    private String mobileOperatorKey;
    @Expose
    @SerializedName("topups")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private SerializedList<TopupType> types = null;

    public AvailableDirectCharges() {
    }

    protected AvailableDirectCharges(Parcel in) {
        super(in);
        id = in.readLong();
        // Undoes the -1 marker written for a null id.
        if (id == -1) {
            id = null;
        }
        mobileOperatorKey = in.readString();
        // A fresh list is needed because readList fills an existing list rather than creating one.
        types = new SerializedList<TopupType>();
        in.readList(types, TopupType.class.getClassLoader());
    }

    public String getOperator() {
        return mobileOperatorKey;
    }

    public void setOperator(String operator) {
        this.mobileOperatorKey = operator;
    }

    public SerializedList<TopupType> getTopupTypes() {
        return types;
    }

    public void setTopupTypes(SerializedList<TopupType> types) {
        this.types = types;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null id is written as -1, so an unsaved object comes back with a null id.
        dest.writeLong(id == null ? -1 : id);
        dest.writeString(mobileOperatorKey);
        dest.writeList(types);
    }

    public static final Creator<AvailableDirectCharges> CREATOR = new Creator<AvailableDirectCharges>() {
        @Override
        public AvailableDirectCharges createFromParcel(Parcel in) {
            return new AvailableDirectCharges(in);
        }

        @Override
        public AvailableDirectCharges[] newArray(int size) {
            return new AvailableDirectCharges[size];
        }
    };

    @Override
    public String getTitle(Context context) {
        // Loads every operator and scans them in order; the first whose key equals
        // mobileOperatorKey gives its Persian name, otherwise the raw key is shown. The context
        // argument is not used.
        List<Operator> list = Environment.dataController(Operator.class).getAll();
        for (Operator o : list) {
            if (o.getKey().equals(mobileOperatorKey)) return o.getNameFa();
        }

        return mobileOperatorKey;
    }


    @Override
    public CharSequence getTitle() {
        // Same lookup as the Context overload, for callers that pass no context.
        List<Operator> list = Environment.dataController(Operator.class).getAll();
        for (Operator o : list) {
            if (o.getKey().equals(mobileOperatorKey)) return o.getNameFa();
        }

        return mobileOperatorKey;
    }

    @Override
    public CharSequence getValue() {
        return "";
    }
}

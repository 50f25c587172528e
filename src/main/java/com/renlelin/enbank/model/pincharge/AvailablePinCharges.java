/*
 * Pairs an operator key with the PIN charge amounts offered for it, and carries that pairing
 * through three channels: Gson via the exposed fields, an ORMLite table via the database fields,
 * and Android parcels via CREATOR and writeToParcel. As a spinner item or title/value row, its
 * title comes from scanning every stored Operator for a matching key, falling back to the raw key
 * when none matches.
 */
package com.renlelin.enbank.model.pincharge;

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

public class AvailablePinCharges extends BaseModel implements SpinnerInput.SpinnerInputItem, TitleValueModel {
    public static final Parcelable.Creator<AvailablePinCharges> CREATOR = new Parcelable.Creator<AvailablePinCharges>() {
        @Override
        public AvailablePinCharges createFromParcel(Parcel parcel) {
            return new AvailablePinCharges(parcel);
        }

        @Override
        public AvailablePinCharges[] newArray(int size) {
            return new AvailablePinCharges[size];
        }
    };
    @Expose
    @SerializedName("operator")
    @DatabaseField
    private String operatorKey;
    @Expose
    @SerializedName("pinCharges")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private SerializedList<PinCharge> pinCharges = null;
    @DatabaseField(generatedId = true, index = true)
    private Long id;

    public AvailablePinCharges() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: base class fields first, then id, operator
     * key and charge list; changing one side without the other shifts every later value.
     */
    protected AvailablePinCharges(Parcel in) {
        super(in);
        // -1 marks a missing id
        id = in.readLong();
        // A real stored id of -1 would also come back as null.
        if (id == -1)
            id = null;
        operatorKey = in.readString();
        pinCharges = new SerializedList<>();
        in.readList(pinCharges, PinCharge.class.getClassLoader());
    }

    public String getOperator() {
        return operatorKey;
    }

    public void setOperator(String operatorKey) {
        this.operatorKey = operatorKey;
    }

    public SerializedList<PinCharge> getPinCharges() {
        return pinCharges;
    }

    public void setPinCharges(SerializedList<PinCharge> pinCharges) {
        this.pinCharges = pinCharges;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id == null ? -1 : id);
        dest.writeString(operatorKey);
        dest.writeList(pinCharges);
    }

    @Override
    public String getTitle(Context context) {
        // Linear scan over all operators on every call; because the operator's key is the receiver
        // of equals, a null operatorKey matches nothing and null is returned.
        List<Operator> operators = Environment.dataController(Operator.class).getAll();
        for (Operator operator : operators)
            if (operator.getKey().equals(operatorKey))
                return operator.getNameFa();
        return operatorKey;
    }

    @Override
    public CharSequence getTitle() {
        // Same lookup as the Context overload; the context takes no part in either.
        List<Operator> operators = Environment.dataController(Operator.class).getAll();
        for (Operator operator : operators)
            if (operator.getKey().equals(operatorKey))
                return operator.getNameFa();
        return operatorKey;
    }

    @Override
    public CharSequence getValue() {
        // Only a title is shown, with an empty value beside it.
        return "";
    }
}

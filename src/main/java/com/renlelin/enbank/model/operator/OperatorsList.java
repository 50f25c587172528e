/*
 * Gson wrapper for the server's operators array that can also be parceled, writing BaseModel's
 * data and then the list in the order the protected constructor reads them back.
 */
package com.renlelin.enbank.model.operator;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OperatorsList extends BaseModel {

    @SuppressWarnings("unused")
    @SerializedName("operators")
    @Expose
    private List<Operator> operators = null;

    public OperatorsList() {
    }

    protected OperatorsList(Parcel in) {
        super(in);
        this.operators = new ArrayList<>();
        // readList fills a fresh ArrayList, so after unparceling the field is never null: a null
        // list written as length -1 reads back empty.
        in.readList(this.operators, Operator.class.getClassLoader());
    }

    public List<Operator> getOperators() {
        return operators;
    }

    public void setOperators(final List<Operator> operators) {
        this.operators = operators;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.operators);
    }

    public static final Parcelable.Creator<OperatorsList> CREATOR = new Parcelable.Creator<OperatorsList>() {
        @Override
        public OperatorsList createFromParcel(final Parcel in) {
            return new OperatorsList(in);
        }

        @Override
        public OperatorsList[] newArray(final int size) {
            return new OperatorsList[size];
        }
    };
}

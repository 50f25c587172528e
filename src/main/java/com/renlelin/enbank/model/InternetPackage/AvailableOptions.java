/*
 * Parcelable model holding two string lists, operators and packageTypes, which Gson maps through
 * the Expose and SerializedName annotations, plus an optional id. The parcel constructor reads the
 * fields in the same order writeToParcel writes them, each after the BaseModel part. CREATOR
 * rebuilds instances through that constructor. The spinner and title-value methods all return
 * empty text.
 */
package com.renlelin.enbank.model.InternetPackage;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableOptions extends BaseModel implements Parcelable, IdentifiableOnlineObject<Long>, SpinnerInput.SpinnerInputItem, TitleValueModel {

    /**
     * Has no Gson annotations, and in this class it is assigned only by the parcel constructor, so
     * an instance made with the no-arg constructor has a null id.
     */
    private Long mId;

    @Expose
    @SerializedName("operators")
    private List<String> operators;

    @Expose
    @SerializedName("packageTypes")
    private List<String> packageTypes;


    public List<String> getOperators() {
        return operators;
    }

    public void setOperators(List<String> operators) {
        this.operators = operators;
    }

    public List<String> getPackageTypes() {
        return packageTypes;
    }

    public void setPackageTypes(List<String> packageTypes) {
        this.packageTypes = packageTypes;
    }

    public AvailableOptions() {

    }

    public AvailableOptions(Parcel in) {
        super(in);

        mId = in.readLong();

        // -1 marks a missing id
        if (mId == -1) {
            mId = null;
        }

        // The lists are read in the order writeList stored them, operators first and then
        // packageTypes; swapping either side would mix the two up.
        operators = in.readArrayList(AvailableOptions.class.getClassLoader());
        packageTypes = in.readArrayList(AvailableOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null id is written as -1, so a stored id of -1 itself reads back as null.
        dest.writeLong(mId == null ? -1 : mId);
        dest.writeList(operators);
        dest.writeList(packageTypes);
    }

    public static final Creator<AvailableOptions> CREATOR = new Creator<AvailableOptions>() {
        @Override
        public AvailableOptions createFromParcel(Parcel in) {
            return new AvailableOptions(in);
        }

        @Override
        public AvailableOptions[] newArray(int size) {
            return new AvailableOptions[size];
        }
    };

    @Override
    public Long getId() {
        return mId;
    }


    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public CharSequence getValue() {
        return "";
    }
}

/*
 * Holds one page of transactions plus a total count, as deserialised by Gson and passed between
 * components as a Parcelable. The nullable total is parcelled as a flag byte and an int, and the
 * item list follows through the transaction type's own CREATOR.
 */
package com.renlelin.enbank.model.pfm;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PfmTransactionsResponse implements Parcelable {

    @Expose
    private Integer total;

    @Expose
    private List<PfmTransaction> items;

    public PfmTransactionsResponse() {

    }

    protected PfmTransactionsResponse(Parcel in) {
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        // Must come after the total flag and value, matching writeToParcel. A list written as null
        // comes back as null.
        items = in.createTypedArrayList(PfmTransaction.CREATOR);
    }

    public static final Creator<PfmTransactionsResponse> CREATOR = new Creator<PfmTransactionsResponse>() {
        @Override
        public PfmTransactionsResponse createFromParcel(Parcel in) {
            return new PfmTransactionsResponse(in);
        }

        @Override
        public PfmTransactionsResponse[] newArray(int size) {
            return new PfmTransactionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        // Delegates each element to PfmTransaction's own writeToParcel, so that class's format
        // must stay in step with its CREATOR.
        dest.writeTypedList(items);
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<PfmTransaction> getItems() {
        return items;
    }

    public void setItems(List<PfmTransaction> items) {
        this.items = items;
    }


}

/*
 * Wraps one page of transferred cheques as parsed by Gson: a record count and the list of cheques.
 * It can also travel in a Parcel, writing the count and then the list. Each cheque is encoded by
 * TransferredCheque's own writeToParcel and rebuilt by its CREATOR.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TransferredChequeListResponse implements Parcelable {

    // region Fields
    @Expose
    private Integer totalRecord;
    @Expose
    private List<TransferredCheque> cheques;
    // endregion

    // region Getters
    public List<TransferredCheque> getCheques() {
        // Returns null when Gson found no list in the body, so callers see null rather than an
        // empty list.
        return cheques;
    }

    // endregion

    // region Constructors

    public TransferredChequeListResponse() {
    }

    // endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null count round-trip as null rather than zero.
        dest.writeValue(this.totalRecord);
        dest.writeTypedList(this.cheques);
    }

    protected TransferredChequeListResponse(Parcel in) {
        this.totalRecord = (Integer) in.readValue(Integer.class.getClassLoader());
        // Follows the write order: the count first, then the list.
        this.cheques = in.createTypedArrayList(TransferredCheque.CREATOR);
    }

    public static final Parcelable.Creator<TransferredChequeListResponse> CREATOR = new Parcelable.Creator<TransferredChequeListResponse>() {
        @Override
        public TransferredChequeListResponse createFromParcel(Parcel source) {
            return new TransferredChequeListResponse(source);
        }

        @Override
        public TransferredChequeListResponse[] newArray(int size) {
            return new TransferredChequeListResponse[size];
        }
    };
}

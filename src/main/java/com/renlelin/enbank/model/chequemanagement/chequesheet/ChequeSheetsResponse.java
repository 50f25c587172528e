/*
 * Wraps one page of cheque sheets as parsed by Gson: a record count and the list of sheets, which
 * ChequeSheetOnlineData reads through getChequeSheets. It can also be sent through a Parcel,
 * writing the count and then the list, with each sheet encoded by ChequeSheet's own writeToParcel.
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ChequeSheetsResponse implements Parcelable {

    // region Fields
    @Expose
    private Integer totalRecord;
    @Expose
    private List<ChequeSheet> chequeSheets;
    // endregion

    // region Getters
    public List<ChequeSheet> getChequeSheets() {
        // Returns null when the list is absent from the parsed body; ChequeSheetOnlineData turns
        // that into an empty list.
        return chequeSheets;
    }

    // endregion

    // region Constructors
    public ChequeSheetsResponse() {
    }
    // endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null count distinct from zero.
        dest.writeValue(this.totalRecord);
        dest.writeTypedList(this.chequeSheets);
    }

    protected ChequeSheetsResponse(Parcel in) {
        this.totalRecord = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads back in the same order as writeToParcel, rebuilding each sheet with
        // ChequeSheet.CREATOR.
        this.chequeSheets = in.createTypedArrayList(ChequeSheet.CREATOR);
    }

    public static final Parcelable.Creator<ChequeSheetsResponse> CREATOR = new Parcelable.Creator<ChequeSheetsResponse>() {
        @Override
        public ChequeSheetsResponse createFromParcel(Parcel source) {
            return new ChequeSheetsResponse(source);
        }

        @Override
        public ChequeSheetsResponse[] newArray(int size) {
            return new ChequeSheetsResponse[size];
        }
    };
}

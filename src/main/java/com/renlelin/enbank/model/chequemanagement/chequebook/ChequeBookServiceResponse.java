/*
 * Wraps the cheque-book list response: a total record count and a list of ChequeBookDetails, of
 * which only the list has a getter. As a Parcelable it writes the count as a nullable value and
 * the list as a typed list, rebuilt with ChequeBookDetails.CREATOR.
 */
package com.renlelin.enbank.model.chequemanagement.chequebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ChequeBookServiceResponse implements Parcelable {

    @Expose
    private Integer totalRecord;
    @Expose
    private List<ChequeBookDetails> chequeBook;

    public ChequeBookServiceResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalRecord);
        dest.writeTypedList(this.chequeBook);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, which may be null, as ChequeBookDetailsOnlineData allows
     * for.
     */
    public List<ChequeBookDetails> getChequeBooksList() {
        return chequeBook;
    }

    public static final Creator<ChequeBookServiceResponse> CREATOR = new Creator<ChequeBookServiceResponse>() {
        @Override
        public ChequeBookServiceResponse createFromParcel(Parcel source) {
            return new ChequeBookServiceResponse(source);
        }

        @Override
        public ChequeBookServiceResponse[] newArray(int size) {
            return new ChequeBookServiceResponse[size];
        }
    };

    protected ChequeBookServiceResponse(Parcel in) {
        this.totalRecord = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.chequeBook = in.createTypedArrayList(ChequeBookDetails.CREATOR);
    }

}

/*
 * Describes one cheque book as returned by the server: its issue date, number and page count, and
 * how many of its cheques are in each state. The class extends BaseModel and puts its own fields
 * after the superclass's parcel data, both when writing and when reading. It exposes its number as
 * the identifier IdentifiableOnlineObject requires. The no-argument constructor leaves issueDate
 * null and every count 0 until a setter or deserialization fills them.
 */
package com.renlelin.enbank.model.chequemanagement.chequebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

public class ChequeBookDetails extends BaseModel implements Parcelable, IdentifiableOnlineObject<Integer> {

    /**
     * Boxed so a missing issue date can stay null rather than reading as 0.
     */
    @Expose
    Long issueDate;
    @Expose
    int number;
    @Expose
    int pageCount;
    @Expose
    int partialCashCheque;
    @Expose
    int passCheque;
    @Expose
    int permanentBlockedCheque;
    @Expose
    int rejectCheque;
    @Expose
    int temporaryBlockCheque;
    @Expose
    int unusedCheque;


    public ChequeBookDetails() {
    }

    /**
     * The id is the book number autoboxed to Integer, so it is never null, and two books with the
     * same number share an id.
     */
    @Override
    public Integer getId() {
        return number;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the parcel constructor calls super(in) before
        // reading any field here.
        super.writeToParcel(dest, flags);
        // issueDate is a boxed Long that may be null, so it is written as a value.
        dest.writeValue(issueDate);
        // The eight ints follow in declaration order and are read back in the same order. Since
        // all are ints, swapping two lines on one side only, say pageCount and passCheque,
        // silently swaps their values.
        dest.writeInt(number);
        dest.writeInt(pageCount);
        dest.writeInt(partialCashCheque);
        dest.writeInt(passCheque);
        dest.writeInt(permanentBlockedCheque);
        dest.writeInt(rejectCheque);
        dest.writeInt(temporaryBlockCheque);
        dest.writeInt(unusedCheque);
    }

    public Long getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Long issueDate) {
        this.issueDate = issueDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPartialCashCheque() {
        return partialCashCheque;
    }

    public void setPartialCashCheque(int partialCashCheque) {
        this.partialCashCheque = partialCashCheque;
    }

    public int getPassCheque() {
        return passCheque;
    }

    public void setPassCheque(int passCheque) {
        this.passCheque = passCheque;
    }

    public int getPermanentBlockedCheque() {
        return permanentBlockedCheque;
    }

    public void setPermanentBlockedCheque(int permanentBlockedCheque) {
        this.permanentBlockedCheque = permanentBlockedCheque;
    }

    public int getRejectCheque() {
        return rejectCheque;
    }

    public void setRejectCheque(int rejectCheque) {
        this.rejectCheque = rejectCheque;
    }

    public int getTemporaryBlockCheque() {
        return temporaryBlockCheque;
    }

    public void setTemporaryBlockCheque(int temporaryBlockCheque) {
        this.temporaryBlockCheque = temporaryBlockCheque;
    }

    public int getUnusedCheque() {
        return unusedCheque;
    }

    public void setUnusedCheque(int unusedCheque) {
        this.unusedCheque = unusedCheque;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChequeBookDetails> CREATOR = new Creator<ChequeBookDetails>() {
        @Override
        public ChequeBookDetails createFromParcel(Parcel in) {
            return new ChequeBookDetails(in);
        }

        @Override
        public ChequeBookDetails[] newArray(int size) {
            return new ChequeBookDetails[size];
        }
    };

    protected ChequeBookDetails(Parcel in) {
        super(in);
        // readValue returns null when null was written, so the cast yields a null issueDate rather
        // than failing.
        this.issueDate = (Long) in.readValue(Long.class.getClassLoader());
        this.number = in.readInt();
        this.pageCount = in.readInt();
        this.partialCashCheque = in.readInt();
        this.passCheque = in.readInt();
        this.permanentBlockedCheque = in.readInt();
        this.rejectCheque = in.readInt();
        this.temporaryBlockCheque = in.readInt();
        this.unusedCheque = in.readInt();
    }
}

/*
 * Holds one loan's amount, number, type, remaining amount and total number of payments, and
 * carries it between screens as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, after the BaseModel part that super handles.
 */
package com.renlelin.enbank.model.loan;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.google.gson.annotations.Expose;

public class Loan extends BaseModel implements Parcelable, IdentifiableOnlineObject<Long> {

    private Long id;

    @Expose
    private Long amount;

    @Expose
    private String loanNumber;

    @Expose
    private String loanType;

    @Expose
    private Long remainderAmount;

    @Expose
    private Integer totalPayNumber;

    public Loan() {
    }

    @Override
    public Long getId() {
        return id;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public Long getRemainderAmount() {
        return remainderAmount;
    }

    public void setRemainderAmount(Long remainingAmount) {
        this.remainderAmount = remainingAmount;
    }

    public Integer getTotalPayNumber() {
        return totalPayNumber;
    }

    public void setTotalPayNumber(Integer totalPayNumber) {
        this.totalPayNumber = totalPayNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null id is written as -1 and read back as null, so a real id of -1 would also come
        // back as null.
        dest.writeLong(id == null ? -1 : id);
        // amount, remainderAmount and totalPayNumber are unboxed when written, so each must be
        // non-null before the loan is parcelled.
        dest.writeLong(amount);
        dest.writeString(loanNumber);
        dest.writeString(loanType);
        dest.writeLong(remainderAmount);
        dest.writeInt(totalPayNumber);
    }

    protected Loan(Parcel in) {
        // The BaseModel fields are read first, matching the order in which writeToParcel wrote
        // them.
        super(in);
        id = in.readLong();
        if (id == -1) id = null;
        amount = in.readLong();
        loanNumber = in.readString();
        loanType = in.readString();
        remainderAmount = in.readLong();
        totalPayNumber = in.readInt();
    }

    /**
     * Used by Android to rebuild Loan objects and arrays from a Parcel, such as when a Loan is
     * read back as an Intent extra.
     */
    public static final Creator<Loan> CREATOR = new Creator<Loan>() {
        @Override
        public Loan createFromParcel(Parcel in) {
            return new Loan(in);
        }

        @Override
        public Loan[] newArray(int size) {
            return new Loan[size];
        }
    };
}

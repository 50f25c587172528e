/*
 * Holds three optional totals of a financial summary, filled by Gson through the exposed fields or
 * rebuilt from a Parcel. Each Long is parcelled as a presence byte (0 for null, 1 otherwise),
 * followed by the value only when present. writeToParcel and the Parcel constructor must therefore
 * keep the same field order: balance, income, expense.
 */
package com.renlelin.enbank.model.pfm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PfmSummary implements Parcelable {

    @Expose
    private Long currentBalance;
    @Expose
    private Long totalIncome;
    @Expose
    private Long totalExpense;

    public PfmSummary() {

    }

    /**
     * Reads in the exact order writeToParcel wrote. For example, a null balance and an income of
     * 500 produce byte 0, then byte 1 and 500, so a zero flag skips the long read for that field.
     */
    protected PfmSummary(Parcel in) {
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readLong();
        }
        if (in.readByte() == 0) {
            totalIncome = null;
        } else {
            totalIncome = in.readLong();
        }
        if (in.readByte() == 0) {
            totalExpense = null;
        } else {
            totalExpense = in.readLong();
        }
    }

    /**
     * Android uses this to recreate instances from a Parcel and to size arrays of them.
     */
    public static final Creator<PfmSummary> CREATOR = new Creator<PfmSummary>() {
        @Override
        public PfmSummary createFromParcel(Parcel in) {
            return new PfmSummary(in);
        }

        @Override
        public PfmSummary[] newArray(int size) {
            return new PfmSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (currentBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(currentBalance);
        }
        if (totalIncome == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalIncome);
        }
        if (totalExpense == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(totalExpense);
        }
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Long getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Long totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Long getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(Long totalExpense) {
        this.totalExpense = totalExpense;
    }

}

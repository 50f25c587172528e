/*
 * Holds a category id and an amount, with both fields marked for Gson through @Expose and written
 * to an Android Parcel. Natural ordering puts larger amounts first, while equality depends on the
 * category id alone.
 */
package com.renlelin.enbank.ui.financialmanagement.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CategoryReport implements Parcelable, Comparable<CategoryReport> {
    @Expose private String categoryId;

    @Expose private long amount;

    public CategoryReport() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (string, then long); changing one
     * side without the other corrupts unparcelled objects.
     */
    private CategoryReport(Parcel in) {
        this.categoryId = in.readString();
        this.amount = in.readLong();
    }

    @Override
    public int compareTo(CategoryReport categoryReport) {
        // The arguments are swapped to sort descending: with amounts 10 and 5, the 10 comes first.
        return Long.compare(categoryReport.amount, this.amount);
    }

    @Override
    public boolean equals(Object other) {

        if (other == null) return false;
        if (!(other instanceof CategoryReport)) return false;

        return categoryId.equals(((CategoryReport) other).categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeLong(this.amount);
    }

    public static final Parcelable.Creator<CategoryReport> CREATOR = new Creator<CategoryReport>() {
        @Override public CategoryReport createFromParcel(Parcel source) {
            return new CategoryReport(source);
        }

        @Override public CategoryReport[] newArray(int size) {
            return new CategoryReport[size];
        }
    };
}

/*
 * A set of optional search criteria: two dates as longs, plus destination IBAN, source deposit
 * number, source unique id and reference id, where null means the criterion is not set. Instances
 * come only from Builder or from a Parcel, and there are no setters, so a filter does not change
 * after it is built. In the parcel form, each date is a presence byte followed by its value, then
 * come the four strings in a fixed order that the Parcel constructor reads back.
 */
package com.renlelin.enbank.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class AchFilter implements Parcelable {

    private Long fromDate = null;
    private Long toDate = null;
    private String destinationIbanNumber = null;
    private String sourceDepositNumber = null;
    private String sourceUniqueId = null;
    private String referenceId = null;

    /**
     * Private so that callers go through Builder.
     */
    private AchFilter() {
    }

    protected AchFilter(Parcel in) {
        // A 0 byte means the date was null and no long follows; any other byte means a long comes
        // next.
        if (in.readByte() == 0) {
            fromDate = null;
        } else {
            fromDate = in.readLong();
        }
        if (in.readByte() == 0) {
            toDate = null;
        } else {
            toDate = in.readLong();
        }
        // writeString and readString carry null themselves, so the strings need no presence byte.
        destinationIbanNumber = in.readString();
        sourceDepositNumber = in.readString();
        sourceUniqueId = in.readString();
        referenceId = in.readString();
    }

    public Long getFromDate() {
        return fromDate;
    }

    public Long getToDate() {
        return toDate;
    }

    public String getDestinationIbanNumber() {
        return destinationIbanNumber;
    }

    public String getSourceDepositNumber() {
        return sourceDepositNumber;
    }

    public String getSourceUniqueId() {
        return sourceUniqueId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with fromDate null and toDate 1000, this writes byte 0, then byte 1 and long
        // 1000, then the four strings.
        if (fromDate == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(fromDate);
        }
        if (toDate == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(toDate);
        }
        dest.writeString(destinationIbanNumber);
        dest.writeString(sourceDepositNumber);
        dest.writeString(sourceUniqueId);
        dest.writeString(referenceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AchFilter> CREATOR = new Creator<AchFilter>() {
        @Override
        public AchFilter createFromParcel(Parcel in) {
            return new AchFilter(in);
        }

        @Override
        public AchFilter[] newArray(int size) {
            return new AchFilter[size];
        }
    };

    /**
     * Collects values for a filter; each setter returns the builder for chaining, and any value
     * left unset stays null.
     */
    public static class Builder {

        private Long fromDate = null;
        private Long toDate = null;
        private String destinationIbanNumber = null;
        private String sourceDepositNumber = null;
        private String sourceUniqueId = null;
        private String referenceId = null;

        public Builder fromDate(Long fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        public Builder toDate(Long toDate) {
            this.toDate = toDate;
            return this;
        }

        public Builder withDestinationIbanNumber(String destinationIbanNumber) {
            this.destinationIbanNumber = destinationIbanNumber;
            return this;
        }

        public Builder withSourceDepositNumber(String sourceDepositNumber) {
            this.sourceDepositNumber = sourceDepositNumber;
            return this;
        }

        public Builder withSourceUniqueId(String sourceUniqueId) {
            this.sourceUniqueId = sourceUniqueId;
            return this;
        }

        public Builder withReferenceId(String referenceId) {
            this.referenceId = referenceId;
            return this;
        }

        /**
         * Copies the current values into a new AchFilter; the builder keeps its values, so calling
         * build again gives another filter with the same criteria.
         */
        public AchFilter build() {
            AchFilter filter = new AchFilter();
            filter.fromDate = this.fromDate;
            filter.toDate = this.toDate;
            filter.destinationIbanNumber = this.destinationIbanNumber;
            filter.sourceDepositNumber = this.sourceDepositNumber;
            filter.sourceUniqueId = this.sourceUniqueId;
            filter.referenceId = this.referenceId;
            return filter;
        }
    }
}

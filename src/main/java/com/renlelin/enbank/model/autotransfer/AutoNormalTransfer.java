/*
 * Holds one normal auto transfer on top of the AutoTransfer fields: a destination deposit number,
 * an AutoNormalTransferDetail, a serial and an AutoTransferTerm. getMock builds a sample whose
 * detail counters are derived from the size of the term's payment list. equals and hashCode both
 * include the superclass part. The Parcel constructor reads fields in the order writeToParcel
 * writes them, with the detail and term nested as Parcelables.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.util.MockUtils;
import com.renlelin.time.PersianCalendar;
import com.google.gson.annotations.Expose;

import java.util.Calendar;
import java.util.Date;

public class AutoNormalTransfer extends AutoTransfer {

    @Expose
    private String destinationDepositNumber;
    @Expose
    private AutoNormalTransferDetail detail;
    @Expose
    private String serial;
    @Expose
    private AutoTransferTerm autoTransferTerm;

    /**
     * Builds a sample from values drawn by MockUtils and fixed sample strings. The term starts a
     * randomly drawn number of days after now, counted on a PersianCalendar.
     */
    public static AutoNormalTransfer getMock() {
        AutoNormalTransfer at = new AutoNormalTransfer();
        at.setAmount(MockUtils.getRandomAmount(350000, 1999000000));
        PersianCalendar calendar = PersianCalendar.newInstance();
        calendar.add(Calendar.DAY_OF_MONTH, MockUtils.getRandomAmount(2, 30));
        AutoTransferTerm autoTransferTerm = new AutoTransferTerm(
                calendar.getTime(),
                MockUtils.getRandomAmount(1, 7),
                MockUtils.pickOne(TermType.MONTHLY, TermType.WEEKLY, TermType.DAILY),
                MockUtils.pickOne(5, 10, 15, 20, 10000));
        at.setAutoTransferTerm(autoTransferTerm);
        // One creation time is stored on the transfer and reused as the detail's register date.
        long creation = new Date().getTime();
        at.setCreation(creation);
        at.setDescription("بابت  قسط‌های وام گرفته شده از بانک آینده برای خرید خودرو");
        at.setSourceDepositNumber("3203419840");
        at.setDestinationDepositNumber("23315123476");
        at.setSerial(String.valueOf(MockUtils.getRandomAmount(1000000000, 2000000000)));
        // The payment count comes from the term, and the counters below split it so that they
        // always sum to it.
        int payments = autoTransferTerm.getPaymentList().size();
        AutoNormalTransferStatus status = MockUtils.pickOne(
                AutoNormalTransferStatus.ACTIVE,
                AutoNormalTransferStatus.CANCELED,
                AutoNormalTransferStatus.FINISHED,
                AutoNormalTransferStatus.UNSUCCESSFUL);
        status.ordinal();
        // Success is payments divided by 7 with integer division, failed is twice that,
        // unprocessed is three times that, and suspended takes the rest. With 10 payments that
        // gives 1, 2 and 3, leaving 4 suspended. Since 6 times payments/7 never exceeds payments,
        // suspended is never negative.
        int successCount = payments / 7;
        int failedCount = successCount * 2;
        int unprocessedCount = successCount * 3;
        int suspendedCount = payments - successCount - failedCount - unprocessedCount;
        // Arguments follow the detail constructor order: cancelable, disable, end date, register
        // date, status, success, failed, suspended, total, unprocessed.
        at.setDetail(new AutoNormalTransferDetail(
                false,
                false,
                autoTransferTerm.getEndDate(),
                creation,
                status,
                successCount,
                failedCount,
                suspendedCount,
                payments,
                unprocessedCount));
        return at;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AutoNormalTransfer))
            return false;
        if (!super.equals(o))
            return false;

        AutoNormalTransfer that = (AutoNormalTransfer) o;

        if (destinationDepositNumber != null ? !destinationDepositNumber.equals(that.destinationDepositNumber) : that.destinationDepositNumber != null)
            return false;
        // AutoNormalTransferDetail does not override equals, so details are compared by identity
        // here. Two transfers match on this field only if they share one detail instance or both
        // have none.
        if (detail != null ? !detail.equals(that.detail) : that.detail != null)
            return false;
        if (serial != null ? !serial.equals(that.serial) : that.serial != null)
            return false;
        return autoTransferTerm != null ? autoTransferTerm.equals(that.autoTransferTerm) : that.autoTransferTerm == null;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() to match equals, which also checks the superclass. It then
        // folds in each field times 31, with null adding 0.
        int result = super.hashCode();
        result = 31 * result + (destinationDepositNumber != null ? destinationDepositNumber.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (serial != null ? serial.hashCode() : 0);
        result = 31 * result + (autoTransferTerm != null ? autoTransferTerm.hashCode() : 0);
        return result;
    }

    public AutoNormalTransfer() {
    }

    /**
     * Each nested Parcelable is read with its own class's loader so that Android can find its
     * CREATOR. The reads must mirror writeToParcel exactly.
     */
    protected AutoNormalTransfer(Parcel in) {
        super(in);
        this.destinationDepositNumber = in.readString();
        this.detail = in.readParcelable(AutoNormalTransferDetail.class.getClassLoader());
        this.serial = in.readString();
        this.autoTransferTerm = in.readParcelable(AutoTransferTerm.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.destinationDepositNumber);
        dest.writeParcelable(this.detail, flags);
        dest.writeString(this.serial);
        dest.writeParcelable(this.autoTransferTerm, flags);
    }

    public static final Parcelable.Creator<AutoNormalTransfer> CREATOR = new Parcelable.Creator<AutoNormalTransfer>() {
        @Override
        public AutoNormalTransfer createFromParcel(Parcel source) {
            return new AutoNormalTransfer(source);
        }

        @Override
        public AutoNormalTransfer[] newArray(int size) {
            return new AutoNormalTransfer[size];
        }
    };

    public String getDestinationDepositNumber() {
        return destinationDepositNumber;
    }

    public AutoNormalTransferDetail getDetail() {
        return detail;
    }

    public String getSerial() {
        return serial;
    }

    public AutoTransferTerm getAutoTransferTerm() {
        return autoTransferTerm;
    }

    public void setDestinationDepositNumber(String destinationDepositNumber) {
        this.destinationDepositNumber = destinationDepositNumber;
    }

    public void setDetail(AutoNormalTransferDetail detail) {
        this.detail = detail;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setAutoTransferTerm(AutoTransferTerm autoTransferTerm) {
        this.autoTransferTerm = autoTransferTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

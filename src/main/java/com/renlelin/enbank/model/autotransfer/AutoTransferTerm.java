/*
 * Describes a recurring transfer schedule and expands it into concrete due dates on the Persian
 * calendar. The start date is stored as a yyyy-MM-dd string and parsed back on demand through the
 * shared DATE_FORMAT. The step length, step unit and payment count drive calculatePaymentList,
 * which runs on the first getPaymentList call and caches its result; getEndDate reads the last
 * date of that list. Only the four @Expose fields cross a Parcel, so the cached list and the error
 * message start out null in the copy.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.time.PersianCalendar;
import com.google.gson.annotations.Expose;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AutoTransferTerm implements Parcelable {
    private static final String TAG = "AutoTransferTerm";

    /**
     * Shared by the Date constructor, getStartDate and outside callers.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final Creator<AutoTransferTerm> CREATOR = new Creator<AutoTransferTerm>() {
        @Override
        public AutoTransferTerm createFromParcel(Parcel in) {
            return new AutoTransferTerm(in);
        }

        @Override
        public AutoTransferTerm[] newArray(int size) {
            return new AutoTransferTerm[size];
        }
    };
    private List<AutoPaymentItem> mPaymentList;
    /**
     * Holds the error text when the start date fails to parse; otherwise it stays null.
     */
    private String msg;

    @Expose
    private String startDate;

    @Expose
    private int termLength;

    @Expose
    private TermType termType;

    @Expose
    private int transactionCount;

    public AutoTransferTerm() {
    }

    public AutoTransferTerm(final Date startDate, final int termLength, final TermType termType, final int transactionCount) {
        // Only the calendar day is stored, so any time of day in the given Date is dropped.
        this.startDate = DATE_FORMAT.format(startDate);
        this.termLength = termLength;
        this.termType = termType;
        this.transactionCount = transactionCount;
    }

    protected AutoTransferTerm(Parcel in) {
        this.startDate = in.readString();
        this.termLength = in.readInt();
        // The term type travels as its constant name and is turned back into the enum by valueOf.
        this.termType = TermType.valueOf(in.readString());
        this.transactionCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDate);
        dest.writeInt(this.termLength);
        dest.writeString(this.termType.name());
        dest.writeInt(this.transactionCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the schedule on the first call; later calls return the same cached list.
     */
    public List<AutoPaymentItem> getPaymentList() {
        if (mPaymentList == null)
            calculatePaymentList();
        return mPaymentList;
    }

    /**
     * Returns the last payment's due time in epoch milliseconds. It needs a transaction count of
     * at least 1, because it indexes the final element.
     */
    public long getEndDate() {
        return getPaymentList().get(getPaymentList().size() - 1).getDueDate().getTime();
    }

    private void calculatePaymentList() {
        final List<AutoPaymentItem> list = new ArrayList<>();
        final PersianCalendar calendar = PersianCalendar.newInstance();
        calendar.setTime(getStartDate());
        // Hour, minute and second are zeroed, so every due date falls at the start of its day.
        calendar.set(PersianCalendar.HOUR_OF_DAY, 0);
        calendar.set(PersianCalendar.MINUTE, 0);
        calendar.set(PersianCalendar.SECOND, 0);
        // The start date's day of month, kept as the target day for every MONTHLY step.
        final int day = calendar.get(PersianCalendar.DAY_OF_MONTH);
        for (int i = 0; i < getTransactionCount(); i++) {
            // The first payment is the start date itself. Each later one moves the same calendar
            // forward, so the offsets add up: DAILY with termLength 3 and count 3 gives the start,
            // +3 days and +6 days.
            if (i == 0) {
                list.add(new AutoPaymentItem(calendar.getTime()));
            } else {
                final int termLength = getTermLength();
                switch (getTermType()) {
                    case DAILY:
                        calendar.add(PersianCalendar.DAY_OF_MONTH, termLength);
                        break;
                    case WEEKLY:
                        calendar.add(PersianCalendar.DAY_OF_MONTH, termLength * 7);
                        break;
                    case MONTHLY:
                        // Moving to day 1 before adding months makes the month step start from a
                        // day that every month has. The start day is then restored, capped at the
                        // new month's length: from day 31 of a 31-day month, one month on gives
                        // day 30 of a 30-day month. Because the uncapped day is reused each time,
                        // a later step into a 31-day month goes back to day 31.
                        calendar.set(PersianCalendar.DAY_OF_MONTH, 1);
                        calendar.add(PersianCalendar.MONTH, termLength);
                        calendar.set(PersianCalendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(PersianCalendar.DAY_OF_MONTH)));
                        // The day may not exist in the target month; fall back to its last day
                        try {
                            calendar.getTime();
                        } catch (Exception e) {
                            calendar.set(PersianCalendar.DAY_OF_MONTH, calendar.getActualMaximum(PersianCalendar.DAY_OF_MONTH));
                        }
                        break;
                }
                list.add(new AutoPaymentItem(calendar.getTime()));
            }
        }
        mPaymentList = list;
    }

    public Date getStartDate() {
        // On a parse failure this logs the error and returns null.
        Date date = null;
        try {
            date = DATE_FORMAT.parse(startDate);
        } catch (ParseException e) {
            msg = "Failed to parse auto transfer term start date";
            Log.e(TAG, "Failed to parse auto transfer term start date");
            AppLogger.logCaughtException(new Exception(msg, e));
        }
        return date;
    }

    public int getTermLength() {
        return termLength;
    }

    public TermType getTermType() {
        return termType;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTermLength(int termLength) {
        this.termLength = termLength;
    }

    public void setTermType(TermType termType) {
        this.termType = termType;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }
}

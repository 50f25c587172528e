/*
 * Wraps one due date, returned as given, together with a fixed status value of 3.
 */
package com.renlelin.enbank.model.autotransfer;

import java.util.Date;

public class AutoPaymentItem {
    private final Date mDate;

    public AutoPaymentItem(Date date) {
        mDate = date;
    }

    long getStatus() {
        return 3;
    }

    public Date getDueDate() {
        return mDate;
    }
}

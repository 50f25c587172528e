/*
 * Lists how often an auto transfer repeats and maps each period to its name string; the default
 * branch shares MONTHLY's string.
 */
package com.renlelin.enbank.model.autotransfer;

import com.renlelin.enbank.R;

public enum TermType {
    DAILY,
    WEEKLY,
    MONTHLY;

    public int getNameResource() {
        switch (this) {
            case DAILY:
                return R.string.auto_transfer_term_daily;
            case WEEKLY:
                return R.string.auto_transfer_term_weekly;
            case MONTHLY:
            default:
                return R.string.auto_transfer_term_monthly;
        }
    }
}

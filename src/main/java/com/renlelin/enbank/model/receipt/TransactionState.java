/*
 * The three outcomes a Receipt can record, each mapped to the string resource for its receipt
 * title.
 */
package com.renlelin.enbank.model.receipt;

import com.renlelin.enbank.R;

public enum TransactionState {
    Success,
    Failure,
    Undone;

    public int getReceiptTitle() {
        switch (this) {
            case Success:
                return R.string.str_success_transaction;
            case Failure:
                return R.string.str_failure_transaction;
            default:
                return R.string.str_undone_transaction;
        }
    }
}

package com.renlelin.enbank.view;

import android.app.Activity;

import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.view.receipt.ReceiptBackgroundDrawable;

/**
 * Background of a shared receipt image; only successful receipts are shared.
 */
public class ShareBackgroundDrawable extends ReceiptBackgroundDrawable {
    public ShareBackgroundDrawable(Activity activity) {
        super(activity, TransactionState.Success);
    }
}

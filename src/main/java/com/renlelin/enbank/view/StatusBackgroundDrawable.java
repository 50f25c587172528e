package com.renlelin.enbank.view;

import android.app.Activity;

import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.view.receipt.ReceiptBackgroundDrawable;

/**
 * Background of the status part of a receipt, coloured by the transaction state.
 */
public class StatusBackgroundDrawable extends ReceiptBackgroundDrawable {
    public StatusBackgroundDrawable(Activity activity, TransactionState state) {
        super(activity, state);
    }
}

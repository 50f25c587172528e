package com.renlelin.enbank.view;

import android.content.Context;

import com.renlelin.enbank.view.receipt.PaperDrawable;

/**
 * Paper background of the details part of a themed receipt.
 */
public class ReceiptThemePaperDrawable extends PaperDrawable {
    public ReceiptThemePaperDrawable(Context context) {
        super(context);
    }
}

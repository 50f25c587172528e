package com.renlelin.enbank.view;

import android.content.Context;

import com.renlelin.enbank.view.receipt.PaperDrawable;

/**
 * Paper background of the details part of a receipt.
 */
public class DetailBackgroundDrawable extends PaperDrawable {
    public DetailBackgroundDrawable(Context context) {
        super(context);
    }
}

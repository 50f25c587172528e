/*
 * Picks a two-color background gradient from the transaction state and hands it to the dotted
 * gradient drawable. Success and Failure each have their own color pair, and any other state falls
 * back to the unknown pair.
 */
package com.renlelin.enbank.view.receipt;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.TransactionState;

public class ReceiptBackgroundDrawable extends DotGradientDrawable {

    public ReceiptBackgroundDrawable(Activity activity, TransactionState status) {
        super(activity, getGradientColors(activity, status));
    }

    /**
     * Static because it runs inside the super call, before the instance exists; returns resolved
     * color values, start first, which the parent draws top to bottom.
     */
    private static int[] getGradientColors(Context context, TransactionState status) {
        final int start;
        final int end;
        switch (status) {
            case Success:
                start = R.color.receipt_success_gradient_start;
                end = R.color.receipt_success_gradient_end;
                break;
            case Failure:
                start = R.color.receipt_faliure_gradient_start;
                end = R.color.receipt_faliure_gradient_end;
                break;
            default:
                start = R.color.receipt_unknown_gradient_start;
                end = R.color.receipt_unknown_gradient_end;
                break;
        }
        return new int[]{
                ContextCompat.getColor(context, start),
                ContextCompat.getColor(context, end)
        };
    }
}

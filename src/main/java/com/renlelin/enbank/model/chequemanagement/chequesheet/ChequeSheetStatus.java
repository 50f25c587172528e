/*
 * Lists the states a cheque sheet can be in and maps each one to its label string, a text color
 * and a rounded status background. Each constant gets its own label. For color and background, the
 * states fall into three groups: USED and REGISTER share one look; REJECT, RETURN, PAY, HOLD,
 * INTERBANK_BLOCK and INVALID share the error look; and CASH has its own.
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public enum ChequeSheetStatus {

    /**
     * ChequeSheet parcels store these by ordinal, so the order of the constants is part of the
     * parcel format.
     */
    USED, CASH, REJECT, RETURN, PAY, HOLD, INTERBANK_BLOCK, INVALID, REGISTER;

    public int getNameResource() {
        switch (this) {
            case CASH:
                return R.string.label_cheque_sheet_status_cash;
            case REJECT:
                return R.string.label_cheque_sheet_status_reject;
            case RETURN:
                return R.string.label_cheque_sheet_status_return;
            case PAY:
                return R.string.label_cheque_sheet_status_pay;
            case HOLD:
                return R.string.label_cheque_sheet_status_hold;
            case INTERBANK_BLOCK:
                return R.string.label_cheque_sheet_status_interbank_block;
            case INVALID:
                return R.string.label_cheque_sheet_status_invalid;
            case REGISTER:
                return R.string.label_cheque_sheet_status_register;
            case USED:
            // Every constant has a case, so default is only a fallback return path and resolves to
            // the same label as USED.
            default:
                return R.string.label_cheque_sheet_status_used;
        }
    }

    public int getColorResource(Context context) {
        switch (this) {
            case USED:
            case REGISTER:
                // Colors come from theme attributes through the given context, so the result
                // follows the theme of that context.
                return ThemeUtil.getAttributeColorResId(context, R.attr.unusedStatusTextColor);
            case REJECT:
            case RETURN:
            case PAY:
            case HOLD:
            case INTERBANK_BLOCK:
            case INVALID:
                return ThemeUtil.getAttributeColorResId(context, R.attr.errorStatusTextColor);
            case CASH:
            default:
                return ThemeUtil.getAttributeColorResId(context, R.attr.usedStatusTextColor);
        }
    }

    public Drawable getBackgroundDrawable(Context context) {

        switch (this) {
            case USED:
            case REGISTER:
                // Each call builds a new drawable from the themed background color and the
                // bigMarginPadding dimension in pixels, so views never share a drawable instance.
                return new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.unusedStatusBackgroundColor),
                        context.getResources().getDimensionPixelSize(R.dimen.bigMarginPadding));
            case REJECT:
            case RETURN:
            case PAY:
            case HOLD:
            case INTERBANK_BLOCK:
            case INVALID:
                return new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.errorStatusBackgroundColor),
                        context.getResources().getDimensionPixelSize(R.dimen.bigMarginPadding));
            case CASH:
            default:
                return new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.usedStatusBackgroundColor),
                        context.getResources().getDimensionPixelSize(R.dimen.bigMarginPadding));
        }
    }
}

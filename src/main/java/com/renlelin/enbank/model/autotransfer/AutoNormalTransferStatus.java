/*
 * Each getter is a switch over the four constants, and the default label shares the FINISHED
 * branch, so every path returns a value. The color getters take a Context because the id they
 * return is looked up against that context's theme attribute.
 */
package com.renlelin.enbank.model.autotransfer;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * Maps each status to a string resource and to colors looked up through ThemeUtil.
 */
public enum AutoNormalTransferStatus {
    /**
     * AutoNormalTransferDetail parcels these constants by name, so reordering them is harmless
     * there but renaming them is not.
     */
    FINISHED, ACTIVE, CANCELED, UNSUCCESSFUL;

    @StringRes
    public int getNameResource() {
        switch (this) {
            default:
            case FINISHED:
                return R.string.auto_transfer_status_finished;
            case ACTIVE:
                return R.string.auto_transfer_status_active;
            case CANCELED:
                return R.string.auto_transfer_status_canceled;
            case UNSUCCESSFUL:
                return R.string.auto_transfer_status_unsuccessful;
        }
    }

    @ColorRes
    public int getBackgroundResource(Context context) {
        // FINISHED uses the True background attribute, ACTIVE the Suspend one, CANCELED the False
        // one and UNSUCCESSFUL the ReadyToTransfer one. getColorResource below keeps the same
        // pairing for its color attributes.
        switch (this) {
            default:
            case FINISHED :
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonTrueBackgroundColor);
            case ACTIVE :
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonSuspendBackgroundColor);
            case CANCELED :
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonFalseBackgroundColor);
            case UNSUCCESSFUL :
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonReadyToTransferBackgroundColor);
        }
    }

    @ColorRes
    public int getColorResource(Context context) {
        switch (this) {
            default:
            case FINISHED:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonTrueColor);
            case ACTIVE:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonSuspendColor);
            case CANCELED:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonFalseColor);
            case UNSUCCESSFUL:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonReadyToTransferColor);
        }
    }

    @ColorRes
    public int getColorResourceNoBackground(Context context, boolean income) {
        // income picks between two attribute families. With income true, FINISHED and ACTIVE use
        // the ReadyToTransfer toggle colors, and CANCELED and UNSUCCESSFUL use the False ones.
        // With income false they use True and Suspend instead. For example, ACTIVE with income
        // false resolves autoTransferButtonToggleTrueActiveColor, and CANCELED with income true
        // resolves autoTransferButtonToggleFalseActiveColor.
        switch (this) {
            default:
            case FINISHED:
                return ThemeUtil.getAttributeColorResId(context, income ? R.attr.autoTransferButtonToggleReadyToTransferInactiveColor : R.attr.autoTransferButtonToggleTrueInactiveColor);
            case ACTIVE:
                return ThemeUtil.getAttributeColorResId(context, income ? R.attr.autoTransferButtonToggleReadyToTransferActiveColor : R.attr.autoTransferButtonToggleTrueActiveColor);
            case CANCELED:
                return ThemeUtil.getAttributeColorResId(context, income ? R.attr.autoTransferButtonToggleFalseActiveColor : R.attr.autoTransferButtonToggleSuspendActiveColor);
            case UNSUCCESSFUL:
                return ThemeUtil.getAttributeColorResId(context, income ? R.attr.autoTransferButtonToggleFalseInactiveColor : R.attr.autoTransferButtonToggleSuspendInactiveColor);

        }
    }
}

/*
 * Lists the states of an auto transfer and maps each to a display string and theme colour
 * resources. The colour methods share one grouping: BRANCH_REJECT with CANCEL, READY_TO_TRANSFER
 * and SUSPEND each alone, and every other state falling to the default "True" attributes. Colours
 * come from theme attributes through ThemeUtil, so a Context is needed and the result is a
 * resource id for the caller to resolve.
 */
package com.renlelin.enbank.model.autotransfer;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;

public enum Status {
    WAIT_FOR_CUSTOMER_ACCEPT,
    WAIT_FOR_BRANCH_ACCEPT,
    BRANCH_REJECT,
    READY_TO_TRANSFER,
    SUSPEND,
    CANCEL,
    PROCESSED;

    /**
     * WAIT_FOR_CUSTOMER_ACCEPT returns the same unknown-status string as the fallback, and
     * PROCESSED maps to the active label.
     */
    public int getNameResource() {
        switch (this) {
            case WAIT_FOR_BRANCH_ACCEPT:
                return R.string.hint_autoransfer_awaiting_approval;
            case BRANCH_REJECT:
                return R.string.hint_autotransfer_declined;
            case READY_TO_TRANSFER:
                return R.string.hint_autotransfer_ready;
            case SUSPEND:
                return R.string.hint_autotransfer_suspended;
            case CANCEL:
                return R.string.hint_autotransfer_canceled;
            case PROCESSED:
                return R.string.hint_autotransfer_active;
            case WAIT_FOR_CUSTOMER_ACCEPT:
                return R.string.hint_autotransfer_status_unknown;
        }
        // Required because Java does not treat a switch over an enum as exhaustive.
        return R.string.hint_autotransfer_status_unknown;
    }

    /**
     * WAIT_FOR_CUSTOMER_ACCEPT, WAIT_FOR_BRANCH_ACCEPT and PROCESSED all reach the default branch.
     */
    public int getBackgroundResource(Context context) {
        switch (this) {
            case BRANCH_REJECT:
            case CANCEL:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonFalseBackgroundColor);
            case READY_TO_TRANSFER:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonReadyToTransferBackgroundColor);
            case SUSPEND:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonSuspendBackgroundColor);
            default:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonTrueBackgroundColor);
        }
    }

    public int getColorResource(Context context) {
        switch (this) {
            case BRANCH_REJECT:
            case CANCEL:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonFalseColor);
            case READY_TO_TRANSFER:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonReadyToTransferColor);
            case SUSPEND:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonSuspendColor);
            default:
                return ThemeUtil.getAttributeColorResId(context, R.attr.autoTransferButtonTrueColor);
        }
    }

    /**
     * For the unfilled style, active picks between an active and an inactive attribute within each
     * group; e.g. SUSPEND with active false resolves the suspend-inactive colour.
     */
    public int getColorResourceNoBackground(Context context, boolean active) {
        switch (this) {
            case BRANCH_REJECT:
            case CANCEL:
                return ThemeUtil.getAttributeColorResId(context, active ? R.attr.autoTransferButtonToggleFalseActiveColor : R.attr.autoTransferButtonToggleFalseInactiveColor);
            case READY_TO_TRANSFER:
                return ThemeUtil.getAttributeColorResId(context, active ? R.attr.autoTransferButtonToggleReadyToTransferActiveColor : R.attr.autoTransferButtonToggleReadyToTransferInactiveColor);
            case SUSPEND:
                return ThemeUtil.getAttributeColorResId(context, active ? R.attr.autoTransferButtonToggleSuspendActiveColor : R.attr.autoTransferButtonToggleSuspendInactiveColor);
            default:
                return ThemeUtil.getAttributeColorResId(context, active ? R.attr.autoTransferButtonToggleTrueActiveColor : R.attr.autoTransferButtonToggleTrueInactiveColor);
        }
    }
}

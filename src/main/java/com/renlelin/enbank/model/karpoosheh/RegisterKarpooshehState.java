/*
 * Lists registration outcomes, and getReceiptTitle maps each one to a receipt title string
 * resource. Undone has no case of its own and takes the fallback after the switch.
 */
package com.renlelin.enbank.model.karpoosheh;

import com.renlelin.enbank.R;

public enum RegisterKarpooshehState {

    /**
     * KarpooshehRegisterNewResponse parcels this enum by ordinal, so the constant order must not
     * change between writing and reading.
     */
    Failed,
    Undone,
    Success;

    public int getReceiptTitle() {
        switch (this) {
            case Success:
                return R.string.receipt_transactionState_TransferSuccessTitle;
            case Failed:
                return R.string.receipt_transactionState_CheckoutCheckbookFailTitle;
        }
        return R.string.receipt_transactionState_CheckoutCheckbookUndoneTitle;
    }
}

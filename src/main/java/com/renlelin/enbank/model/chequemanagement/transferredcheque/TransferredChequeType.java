/*
 * Maps each transferred cheque type to the string resource used as its display name.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import com.renlelin.enbank.R;

public enum TransferredChequeType {
    CURRENT_CHEQUE, BANK_DRAFT_CHEQUE, GUARANTEE_CHEQUE, TRAVELS_CHEQUE, OTHERS_CHEQUE, BANK_CHEQUE, IRAN_CHEQUE;

    /**
     * CURRENT_CHEQUE is the only constant without its own case, so it is the one that gets the
     * default label. A constant added later without a case would show the current cheque label
     * too.
     */
    public int getNameResource(){
        switch (this){
            case BANK_DRAFT_CHEQUE:
                return R.string.transferredchequetype_bankdraft;
            case BANK_CHEQUE:
                return R.string.transferredchequetype_bankchec;
            case IRAN_CHEQUE:
                return R.string.transferredchequetype_iranchec;
            case GUARANTEE_CHEQUE:
                return R.string.transferredchequetype_guarantee;
            case OTHERS_CHEQUE:
                return R.string.transferredchequetype_others;
            case TRAVELS_CHEQUE:
                return R.string.transferredchequetype_travels;
            default:
                return R.string.transferredchequetype_currentchec;
        }
    }
}

/*
 * Lists the kinds of deposit account and maps each one to the string resource shown as its display
 * name.
 */
package com.renlelin.enbank.model.deposit;

import androidx.annotation.StringRes;

import com.renlelin.enbank.R;

public enum DepositType {

    SHORT_ACCOUNT,
    LONG_ACCOUNT,
    SPECIAL_SHORT_ACCOUNT,
    SPECIAL_LONG_ACCOUNT,
    JARI_ACCOUNT,
    EDARE_SHODE,
    ANDOKHTE_ACCOUNT,
    PASANDAZ,
    OTHERS;


    /**
     * Returns a string resource id rather than text.
     */
    @StringRes
    public int getName() {

        switch (this) {
            case SHORT_ACCOUNT:
                return R.string.deposit_type_short_term;
            case LONG_ACCOUNT:
                return R.string.deposit_type_long_term;
            case SPECIAL_SHORT_ACCOUNT:
                return R.string.deposit_type_special_short_term;
            case SPECIAL_LONG_ACCOUNT:
                return R.string.deposit_type_special_long_term;
            case JARI_ACCOUNT:
                return R.string.deposit_type_current;
            case EDARE_SHODE:
                return R.string.deposit_type_managed;
            case ANDOKHTE_ACCOUNT:
                return R.string.deposit_type_accumulated;
            case PASANDAZ:
                return R.string.deposit_type_saving;
            // OTHERS has no case of its own and lands here, as would any constant added without a
            // matching case.
            default:
                return R.string.deposit_type_others;
        }

    }
}

/*
 * The two transfer limits shown in the limit spinner. Each holds the string resource for its
 * title, which getTitle resolves through a context, and toBoolean maps the choice to the
 * all-balance flag of the submit request.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.input.SpinnerInput;

public enum  TransferAmountLimit implements SpinnerInput.SpinnerInputItem {

    PART_OF_BALANCE(R.string.deposit_limit_part),
    ALL_BALANCE(R.string.deposit_limit_all);

    private int titleResId;

    TransferAmountLimit(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    // True when the whole balance may be transferred
    public boolean toBoolean() {
        return this == ALL_BALANCE;
    }
}

/*
 * Wraps an AdjustableDeposit so a SpinnerInput can offer it as a choice labeled by its deposit
 * number. getAdjustableDeposit hands the wrapped deposit back once it is picked.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount.adjustableDepositSpinner;

import android.content.Context;

import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.enbank.view.input.SpinnerInput;

import java.util.ArrayList;
import java.util.List;

public class AdjustableDepositSpinnerItem implements SpinnerInput.SpinnerInputItem {

    private AdjustableDeposit adjustableDeposit;

    public AdjustableDepositSpinnerItem(AdjustableDeposit adjustableDeposit) {
        this.adjustableDeposit = adjustableDeposit;
    }

    /**
     * Builds one item per deposit, in the given order, so an empty list yields an empty list. A
     * null list throws a NullPointerException in the for-each.
     */
    public static List<AdjustableDepositSpinnerItem> createAdjustableDepositSpinnerItemList(ArrayList<AdjustableDeposit> adjustableDepositList) {
        List<AdjustableDepositSpinnerItem> adjustableDepositSpinnerItemList = new ArrayList<>();
        for (AdjustableDeposit adjustableDeposit : adjustableDepositList) {
            adjustableDepositSpinnerItemList.add(new AdjustableDepositSpinnerItem(adjustableDeposit));
        }
        return adjustableDepositSpinnerItemList;
    }

    @Override
    public String getTitle(Context context) {
        return adjustableDeposit.getDepositNumber();
    }

    public AdjustableDeposit getAdjustableDeposit() {
        return adjustableDeposit;
    }
}

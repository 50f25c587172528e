/*
 * Holds a list of adjustable deposits as one value, the type that the bank repository's
 * getAdjustableDeposits emits.
 */
package com.renlelin.domain.model.bankPardakht.submitNewAccount;

import com.renlelin.domain.model.bankPardakht.AdjustableDeposit;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdjustableDepositList {
    /**
     * Gson maps this list to the JSON key deposits.
     */
    @SerializedName("deposits")
    private List<AdjustableDeposit> deposits;

    public AdjustableDepositList(List<AdjustableDeposit> deposits) {
        this.deposits = deposits;
    }

    public List<AdjustableDeposit> getDeposits() {
        return deposits;
    }
}

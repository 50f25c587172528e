/*
 * Wraps a list of AdjustableDeposit that Gson serializes under the name deposits.
 * PaymentRepository.getAdjustableDeposits emits this type.
 */
package com.renlelin.domain.model.payment.submitNewAccount;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdjustableDepositList implements BaseDomainModel {
    @SerializedName("deposits")
    private List<AdjustableDeposit> deposits;

    /**
     * The list reference is stored as passed, with no copy, so later changes to the caller's list
     * show through getDeposits.
     */
    public AdjustableDepositList(List<AdjustableDeposit> deposits) {
        this.deposits = deposits;
    }

    public List<AdjustableDeposit> getDeposits() {
        return deposits;
    }
}

/*
 * Immutable request for changing a deposit's withdrawal settings: a nullable Long amount, an
 * unlimited flag and the deposit's unique id, matching the two mutable values of AdjustedDeposit.
 */
package com.renlelin.domain.model.bankPardakht.editAdjustedDeposit;

public class EditAdjustedDepositRequest {
    private Long amount;
    private boolean unlimited;
    private String depositUniqueId;

    public EditAdjustedDepositRequest(Long amount, boolean unlimited, String depositUniqueId) {
        this.amount = amount;
        this.unlimited = unlimited;
        this.depositUniqueId = depositUniqueId;
    }

    public Long getAmount() {
        return amount;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public String getDepositUniqueId() {
        return depositUniqueId;
    }
}

/*
 * Value object holding an amount, an unlimited flag and a deposit unique id. All three are set
 * once in the constructor and read through getters, since the class has no setters.
 * PaymentRepository.editAdjustedDeposit takes it as input.
 */
package com.renlelin.domain.model.payment.editAdjustedDeposit;

import com.renlelin.domain.model.BaseDomainModel;

public class EditAdjustedDepositRequest implements BaseDomainModel {
    /**
     * The amount is a boxed Long, so it may be null. A caller that unboxes getAmount to a
     * primitive long would then throw NullPointerException.
     */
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

/*
 * Immutable input for paying an insurance debit, holding a Long amount plus the int ids of the
 * debit and of the insurance, which match the ids exposed by InsuranceDebitResponse and
 * InsuranceItem.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class PayInsuranceRequest implements BaseDomainModel {
    private Long amount;
    private int insuranceDebitId;
    private int insuranceId;

    public PayInsuranceRequest(Long amount, int insuranceDebitId, int insuranceId) {
        this.amount = amount;
        this.insuranceDebitId = insuranceDebitId;
        this.insuranceId = insuranceId;
    }

    public Long getAmount() {
        return amount;
    }

    public int getInsuranceDebitId() {
        return insuranceDebitId;
    }

    public int getInsuranceId() {
        return insuranceId;
    }
}

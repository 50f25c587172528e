/*
 * Holds an amount and two reference strings for an insurance transaction; the constructor sets
 * them once and the class declares no getters.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class InsuranceTransactionResponse implements BaseDomainModel {
    private Long amount;
    private String insuranceRefNo;
    private String refId;

    public InsuranceTransactionResponse(Long amount, String insuranceRefNo, String refId) {
        this.amount = amount;
        this.insuranceRefNo = insuranceRefNo;
        this.refId = refId;
    }
}

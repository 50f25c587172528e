/*
 * Holds a single insurancePaymentApplicationId set in the constructor; InsuranceTransactionRequest
 * has a field with the same name and type.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class PayInsuranceResponse implements BaseDomainModel {
    private String insurancePaymentApplicationId;

    public PayInsuranceResponse(String insurancePaymentApplicationId) {
        this.insurancePaymentApplicationId = insurancePaymentApplicationId;
    }

    public String getInsurancePaymentApplicationId() {
        return insurancePaymentApplicationId;
    }
}

/*
 * Result of PaymentRepository.editAdjustedDeposit: a single deposit id string, set in the
 * constructor, with no getter in this class.
 */
package com.renlelin.domain.model.payment.editAdjustedDeposit;

import com.renlelin.domain.model.BaseDomainModel;

public class EditAdjustedDepositResponse implements BaseDomainModel {
    private String automaticBillPaymentDepositId;

    public EditAdjustedDepositResponse(String automaticBillPaymentDepositId) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
    }
}

/*
 * Result of PaymentRepository.verifyCode: a single deposit id string, set by the constructor, with
 * no getter.
 */
package com.renlelin.domain.model.payment.verifyCode;

import com.renlelin.domain.model.BaseDomainModel;

public class AddBillVerifyCodeResponse implements BaseDomainModel {
    private String automaticBillPaymentDepositId;

    public AddBillVerifyCodeResponse(String automaticBillPaymentDepositId) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
    }
}

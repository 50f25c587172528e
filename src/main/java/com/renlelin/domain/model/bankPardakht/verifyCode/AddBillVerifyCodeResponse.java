/*
 * Result type of the bank repository's verifyCode, holding the automatic bill payment deposit id
 * set at construction.
 */
package com.renlelin.domain.model.bankPardakht.verifyCode;

public class AddBillVerifyCodeResponse {
    private String automaticBillPaymentDepositId;

    public AddBillVerifyCodeResponse(String automaticBillPaymentDepositId) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
    }
}

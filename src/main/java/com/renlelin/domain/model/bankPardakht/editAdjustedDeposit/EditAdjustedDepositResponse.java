/*
 * Holds one automaticBillPaymentDepositId value, set only through the constructor and with no
 * setter.
 */
package com.renlelin.domain.model.bankPardakht.editAdjustedDeposit;

public class EditAdjustedDepositResponse {
    private String automaticBillPaymentDepositId;

    public EditAdjustedDepositResponse(String automaticBillPaymentDepositId) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
    }

}

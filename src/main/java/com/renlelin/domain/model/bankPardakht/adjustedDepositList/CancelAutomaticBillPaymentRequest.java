/*
 * Immutable request naming a deposit by its automaticBillPaymentDepositId, the id AdjustedDeposit
 * exposes, together with a bill type, for cancelling automatic payment on that deposit.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

public class CancelAutomaticBillPaymentRequest {

    private String automaticBillPaymentDepositId;
    private String billType;

    public CancelAutomaticBillPaymentRequest(String automaticBillPaymentDepositId, String billType) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
        this.billType = billType;
    }

    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }

    public String getBillType() {
        return billType;
    }
}

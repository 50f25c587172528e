/*
 * Pairs an automatic bill payment deposit id with a bill type, both set only by the constructor.
 * It uses the same id field name as AdjustedDeposit and, unlike CancelBillRequest, does not carry
 * an automatic bill payment id.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

public class CancelAutomaticBillPaymentRequest implements BaseDomainModel {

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

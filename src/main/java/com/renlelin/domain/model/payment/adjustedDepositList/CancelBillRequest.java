/*
 * Pairs an automatic bill payment id with a bill type, both fixed by the constructor. The id field
 * has the same name as the one in AutomaticBill.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

public class CancelBillRequest implements BaseDomainModel {

    private String automaticBillPaymentId;

    private String billType;

    public CancelBillRequest(String automaticBillPaymentId, String billType) {
        this.automaticBillPaymentId = automaticBillPaymentId;
        this.billType = billType;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }

    public String getBillType() {
        return billType;
    }
}

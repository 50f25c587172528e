/*
 * Immutable cancel request keyed by one bill's automaticBillPaymentId, as exposed by
 * AutomaticBill, rather than by the deposit id, plus the bill type.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

public class CancelBillRequest {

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

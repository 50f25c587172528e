/*
 * Wraps one AutomaticBill as the result of an add-bill call; the field is set only by the
 * constructor.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

public class AddBillResponse {

    private AutomaticBill automaticBillPayment;

    public AddBillResponse(AutomaticBill automaticBillPayment) {
        this.automaticBillPayment = automaticBillPayment;
    }

    public AutomaticBill getAutomaticBillPayment() {
        return automaticBillPayment;
    }
}

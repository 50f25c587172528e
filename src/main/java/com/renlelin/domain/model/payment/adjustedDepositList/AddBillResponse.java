/*
 * Wraps a single AutomaticBill, set by the constructor and returned unchanged by its getter.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

public class AddBillResponse implements BaseDomainModel {


    private AutomaticBill automaticBillPayment;


    public AddBillResponse(AutomaticBill automaticBillPayment) {
        this.automaticBillPayment = automaticBillPayment;
    }

    public AutomaticBill getAutomaticBillPayment() {
        return automaticBillPayment;
    }


}

/*
 * Serializable wrapper around a list of AutomaticBillPayment items, set by the constructor and
 * returned as the same reference.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;
import java.util.List;

public class AutomaticBillPaymentList implements BaseDomainModel, Serializable {

    private List<AutomaticBillPayment> items;

    public AutomaticBillPaymentList(List<AutomaticBillPayment> items) {
        this.items = items;
    }

    public List<AutomaticBillPayment> getItems() {
        return items;
    }
}

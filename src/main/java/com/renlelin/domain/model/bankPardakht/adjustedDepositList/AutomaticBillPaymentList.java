/*
 * Serializable wrapper around a list of AutomaticBillPayment groups, storing and returning the
 * given list reference as is.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

import java.io.Serializable;
import java.util.List;

public class AutomaticBillPaymentList implements Serializable {
    private List<AutomaticBillPayment> items;

    public AutomaticBillPaymentList(List<AutomaticBillPayment> items) {
        this.items = items;
    }

    public List<AutomaticBillPayment> getItems() {
        return items;
    }
}

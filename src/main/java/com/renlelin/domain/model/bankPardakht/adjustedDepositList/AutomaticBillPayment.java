/*
 * Serializable group pairing a bill type with its list of AutomaticBill entries and the
 * AdjustedDeposit they are attached to; the list is stored and returned by reference, not copied.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

import java.io.Serializable;
import java.util.List;

public class AutomaticBillPayment implements Serializable {
    private String billType;
    private List<AutomaticBill> automaticBills;
    private AdjustedDeposit deposit;

    public AutomaticBillPayment(String billType, List<AutomaticBill> automaticBills, AdjustedDeposit deposit) {
        this.billType = billType;
        this.automaticBills = automaticBills;
        this.deposit = deposit;
    }

    public String getBillType() {
        return billType;
    }

    public List<AutomaticBill> getAutomaticBills() {
        return automaticBills;
    }

    public AdjustedDeposit getDeposit() {
        return deposit;
    }
}

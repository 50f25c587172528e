/*
 * Groups a bill type, a list of AutomaticBill entries and one AdjustedDeposit. All three are set
 * by the constructor and exposed by getters, with the list returned as the same reference.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;
import java.util.List;

public class AutomaticBillPayment implements BaseDomainModel, Serializable {

    private String billType;

    private List<AutomaticBill> automaticBills;
    /**
     * A single deposit is shared by every bill in automaticBills.
     */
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

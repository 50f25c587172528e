/*
 * Holds one AdjustedDeposit, given to the constructor. The class has no getter, so the field is
 * only set here.
 */
package com.renlelin.domain.model.payment.submitNewAccount;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;

public class SubmitNewAccountResponse implements BaseDomainModel {
    private AdjustedDeposit deposit;

    public SubmitNewAccountResponse(AdjustedDeposit deposit) {
        this.deposit = deposit;
    }
}

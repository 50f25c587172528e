/*
 * Response to adding a new deposit, wrapping one AdjustedDepositEntity under the JSON key deposit.
 */
package com.renlelin.data.entity.bankPardakht.submitNewAccount;

import com.renlelin.data.entity.BaseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AdjustedDepositEntity;
import com.google.gson.annotations.SerializedName;

public class AdjustNewDepositResponseEntity implements BaseEntity {

    @SerializedName("deposit")
    private AdjustedDepositEntity deposit;

    /**
     * Null when the server omits deposit; callers should check before reading the nested entity.
     */
    public AdjustedDepositEntity getDeposit() {
        return deposit;
    }
}

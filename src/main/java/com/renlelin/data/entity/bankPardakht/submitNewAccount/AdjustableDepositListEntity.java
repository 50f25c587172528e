/*
 * Gson wrapper for a list of AdjustableDepositEntity items, read from the JSON key deposits.
 */
package com.renlelin.data.entity.bankPardakht.submitNewAccount;

import com.renlelin.data.entity.BaseEntity;
import com.renlelin.data.entity.bankPardakht.AdjustableDepositEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdjustableDepositListEntity implements BaseEntity {

    @SerializedName("deposits")
    private List<AdjustableDepositEntity> deposits;

    /**
     * Null, not an empty list, when the deposits key is absent from the response.
     */
    public List<AdjustableDepositEntity> getDeposits() {
        return deposits;
    }
}

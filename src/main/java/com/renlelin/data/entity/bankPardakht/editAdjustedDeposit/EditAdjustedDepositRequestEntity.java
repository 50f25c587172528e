/*
 * Request body for editing an adjusted deposit, sent through Gson with an amount and an unlimited
 * flag.
 */
package com.renlelin.data.entity.bankPardakht.editAdjustedDeposit;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class EditAdjustedDepositRequestEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    @SerializedName("unlimited")
    private boolean unlimited;

    /**
     * Gson skips a null amount by default, but always writes unlimited because it is a primitive.
     */
    public EditAdjustedDepositRequestEntity(Long amount, boolean unlimited) {
        this.amount = amount;
        this.unlimited = unlimited;
    }
}

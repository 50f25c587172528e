/*
 * Response to an edited deposit, carrying only the identifier the server returns for it.
 */
package com.renlelin.data.entity.bankPardakht.editAdjustedDeposit;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class EditAdjustedDepositResponseEntity implements BaseEntity {

    @SerializedName("automaticBillPaymentDepositId")
    private String automaticBillPaymentDepositId;

    /**
     * Returns null if the response lacks automaticBillPaymentDepositId, because Gson leaves absent
     * fields unset.
     */
    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }
}

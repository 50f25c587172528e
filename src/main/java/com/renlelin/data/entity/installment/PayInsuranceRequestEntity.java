/*
 * Request body naming which debit of which insurance to pay, and the amount; it is set once in the
 * constructor and has no getters, so it is read only when serialized.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PayInsuranceRequestEntity implements BaseEntity {
    @SerializedName("amount")
    private Long amount;
    @SerializedName("insuranceDebitId")
    private int insuranceDebitId;
    @SerializedName("insuranceId")
    private int insuranceId;

    public PayInsuranceRequestEntity(Long amount, int insuranceDebitId, int insuranceId) {
        this.amount = amount;
        this.insuranceDebitId = insuranceDebitId;
        this.insuranceId = insuranceId;
    }
}

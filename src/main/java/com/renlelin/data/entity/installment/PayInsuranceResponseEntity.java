/*
 * Gson result holding the insurancePaymentApplicationId string; InsuranceTransactionRequestEntity
 * takes a constructor argument of the same name and type.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PayInsuranceResponseEntity implements BaseEntity {
    @SerializedName("insurancePaymentApplicationId")
    private String insurancePaymentApplicationId;

    public String getInsurancePaymentApplicationId() {
        return insurancePaymentApplicationId;
    }
}

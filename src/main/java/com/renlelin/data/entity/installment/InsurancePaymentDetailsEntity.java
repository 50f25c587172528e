/*
 * Gson result holding a paid amount and two reference strings, insuranceRefNo and refId;
 * InsuranceTransactionResponseEntity nests it under the insurancePaymentDetails key.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InsurancePaymentDetailsEntity implements BaseEntity {
    @SerializedName("amount")
    private Long amount;
    @SerializedName("insuranceRefNo")
    private String insuranceRefNo;
    @SerializedName("refId")
    private String refId;

    public Long getAmount() {
        return amount;
    }

    public String getInsuranceRefNo() {
        return insuranceRefNo;
    }

    public String getRefId() {
        return refId;
    }
}

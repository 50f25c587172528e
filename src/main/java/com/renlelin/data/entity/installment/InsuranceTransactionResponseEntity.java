/*
 * Gson result of an insurance transaction, giving back the request sequence number and the nested
 * payment details.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsuranceTransactionResponseEntity implements BaseEntity {

    /**
     * Primitive long with no SerializedName, so the JSON key is the field name requestSeq and an
     * absent key reads as 0.
     */
    @Expose
    private long requestSeq;
    @SerializedName("insurancePaymentDetails")
    private InsurancePaymentDetailsEntity insurancePaymentDetailsEntity;

    public long getRequestSeq() {
        return requestSeq;
    }

    public InsurancePaymentDetailsEntity getInsurancePaymentDetailsEntity() {
        return insurancePaymentDetailsEntity;
    }
}

/*
 * Response that Gson fills with a single automaticBillPaymentDepositId, the same JSON key that
 * AddBillRequestEntity sends.
 */
package com.renlelin.data.entity.bankPardakht.addBill;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AddBillVerifyCodeResponseEntity implements BaseEntity {

    @SerializedName("automaticBillPaymentDepositId")
    private String automaticBillPaymentDepositId;

    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }
}

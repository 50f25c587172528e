/*
 * Request body that names a deposit by its automaticBillPaymentDepositId together with a bill
 * type. Both fields are set once in the constructor.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CancelAutomaticBillPaymentRequestEntity implements BaseEntity {

    @SerializedName("automaticBillPaymentDepositId")
    private String automaticBillPaymentDepositId;

    @SerializedName("billType")
    private String billType;

    /**
     * Gson by default leaves null fields out of the JSON it writes, so a null argument drops that
     * key from the request.
     */
    public CancelAutomaticBillPaymentRequestEntity(String automaticBillPaymentDepositId, String billType) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
        this.billType = billType;
    }

    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }

    public String getBillType() {
        return billType;
    }
}

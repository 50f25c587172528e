/*
 * Request body that names a single automatic bill payment by automaticBillPaymentId and bill type,
 * while CancelAutomaticBillPaymentRequestEntity names a whole deposit instead.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CancelBillRequestEntity implements BaseEntity {

    @SerializedName("automaticBillPaymentId")
    private String automaticBillPaymentId;

    @SerializedName("billType")
    private String billType;


    /**
     * Both values are written as given. With Gson's default settings, a null one is left out of
     * the JSON.
     */
    public CancelBillRequestEntity(String automaticBillPaymentId, String billType) {
        this.automaticBillPaymentId = automaticBillPaymentId;
        this.billType = billType;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }

    public String getBillType() {
        return billType;
    }
}

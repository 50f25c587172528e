/*
 * Request body for adding a bill. The constructor sets all three values and there are no getters,
 * so the values are read only when Gson serializes the object.
 */
package com.renlelin.data.entity.bankPardakht.addBill;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AddBillRequestEntity implements BaseEntity {

    /**
     * The Java name ends in UniqueId, but the JSON key is automaticBillPaymentDepositId, the same
     * key the other automatic bill payment entities use.
     */
    @SerializedName("automaticBillPaymentDepositId")
    private String automaticBillPaymentDepositUniqueId;

    @SerializedName("billId")
    private String billId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public AddBillRequestEntity(String automaticBillPaymentDepositUniqueId, String billId, String phoneNumber) {
        this.automaticBillPaymentDepositUniqueId = automaticBillPaymentDepositUniqueId;
        this.billId = billId;
        this.phoneNumber = phoneNumber;
    }
}

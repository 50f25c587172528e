/*
 * Response wrapper in which the automaticBillPayment object becomes an AutomaticBillEntity. The
 * getter returns null if the key is missing.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AddBillResponseEntity implements BaseEntity {

    @SerializedName("automaticBillPayment")
    private AutomaticBillEntity automaticBillPayment;

    public AutomaticBillEntity getAutomaticBillPayment() {
        return automaticBillPayment;
    }
}

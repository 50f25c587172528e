/*
 * Top-level response in which each element of depositsWithAutomaticBillPayments becomes an
 * AutomaticBillPaymentEntity; the list is null when the key is absent.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutomaticBillPaymentListEntity implements BaseEntity {

    @SerializedName("depositsWithAutomaticBillPayments")
    private List<AutomaticBillPaymentEntity> items;

    public List<AutomaticBillPaymentEntity> getItems() {
        return items;
    }

}

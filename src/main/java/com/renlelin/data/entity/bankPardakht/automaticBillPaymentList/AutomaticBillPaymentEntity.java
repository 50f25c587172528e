/*
 * Groups automatic bill payments under one bill type and one AdjustedDepositEntity. Gson fills all
 * three fields from a single JSON object, and there are no setters.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutomaticBillPaymentEntity implements BaseEntity {

    /**
     * The JSON key is automaticBillPayments. A missing key gives null, not an empty list.
     */
    @SerializedName("automaticBillPayments")
    private List<AutomaticBillEntity> automaticBills;

    @SerializedName("billType")
    private String billType;

    @SerializedName("deposit")
    private AdjustedDepositEntity deposit;

    public String getBillType() {
        return billType;
    }

    public List<AutomaticBillEntity> getAutomaticBills() {
        return automaticBills;
    }

    public AdjustedDepositEntity getDeposit() {
        return deposit;
    }

}

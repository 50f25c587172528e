/*
 * Describes a deposit set up for automatic bill payment, identified by
 * automaticBillPaymentDepositId, with its number, title, withdrawal cap and an unlimited flag.
 * Gson or the constructor fills it, and it is read through getters only.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AdjustedDepositEntity implements BaseEntity {

    @SerializedName("automaticBillPaymentDepositId")
    private String automaticBillPaymentDepositId;

    @SerializedName("depositNumber")
    private String depositNumber;

    /**
     * This is a boxed Long, so a missing key leaves it null, and unboxing it in a caller would
     * throw.
     */
    @SerializedName("maxWithdrawalAmount")
    private Long maxWithdrawalAmount;

    @SerializedName("title")
    private String title;

    /**
     * This is a primitive boolean, so a missing key leaves it false rather than null.
     */
    @SerializedName("unlimited")
    private boolean unlimited;

    public AdjustedDepositEntity(String automaticBillPaymentDepositId, String depositNumber,
                                 Long maxWithdrawalAmount, String title, boolean unlimited) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
        this.depositNumber = depositNumber;
        this.maxWithdrawalAmount = maxWithdrawalAmount;
        this.title = title;
        this.unlimited = unlimited;
    }

    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public Long getMaxWithdrawalAmount() {
        return maxWithdrawalAmount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUnlimited() {
        return unlimited;
    }
}

/*
 * One debit row as Gson fills it: amount and available amount, debit number and year, expiry and
 * pay dates kept as raw strings, a pending flag and the debit's id, all exposed only through
 * getters.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class DebitsEntity implements BaseEntity {
    @SerializedName("amount")
    private Long amount;
    @SerializedName("availableAmount")
    private Long availableAmount;
    @SerializedName("debitNo")
    private Long debitNo;
    @SerializedName("debitYear")
    private Long debitYear;
    @SerializedName("expDate")
    private String expDate;
    /**
     * Primitive int, so a JSON object without this key gives 0 here, while the boxed Long fields
     * stay null.
     */
    @SerializedName("insuranceDebitId")
    private int insuranceDebitId;
    @SerializedName("payDate")
    private String payDate;
    /**
     * Boxed Boolean: getPending returns null when the key is absent, so unboxing it directly in a
     * condition would throw NullPointerException.
     */
    @SerializedName("pending")
    private Boolean pending;

    public Boolean getPending() {
        return pending;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getAvailableAmount() {
        return availableAmount;
    }

    public Long getDebitNo() {
        return debitNo;
    }

    public Long getDebitYear() {
        return debitYear;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public int getInsuranceDebitId() {
        return insuranceDebitId;
    }
}

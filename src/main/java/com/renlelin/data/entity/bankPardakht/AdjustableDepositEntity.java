/*
 * Holds a deposit that can be set up for automatic bill payment, with its withdrawal cap, number,
 * title and unique id. It is filled either by Gson or by the constructor, and its values are read
 * only through getters.
 */
package com.renlelin.data.entity.bankPardakht;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AdjustableDepositEntity implements BaseEntity {

    /**
     * The JSON key is maxWithdrawalAmount, not amount. The field is a boxed Long, so it stays null
     * when the key is missing.
     */
    @SerializedName("maxWithdrawalAmount")
    private Long amount;

    @SerializedName("depositNumber")
    private String depositNumber;

    @SerializedName("title")
    private String title;

    @SerializedName("depositUniqueId")
    private String depositUniqueId;

    public AdjustableDepositEntity(Long amount, String depositNumber, String title, String depositUniqueId) {
        this.amount = amount;
        this.depositNumber = depositNumber;
        this.title = title;
        this.depositUniqueId = depositUniqueId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getdepositUniqueId() {
        return depositUniqueId;
    }
}

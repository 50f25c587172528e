/*
 * Carries one deposit account as Gson reads it from JSON. Gson fills each private field by
 * reflection from the key named in its SerializedName, since the class has no constructor or
 * setters. The getters then return the values unchanged. A key missing from the JSON leaves its
 * object field null and leaves visible false.
 */
package com.renlelin.data.entity.resource;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class DepositEntity implements BaseEntity {
    @SerializedName("visible")
    private boolean visible;

    @SerializedName("title")
    private String title;

    @SerializedName("depositType")
    private String depositType;

    @SerializedName("depositNumber")
    private String depositNumber;

    @SerializedName("depositIban")
    private String depositIban;

    @SerializedName("branchName")
    private String branchName;

    /**
     * The amounts are boxed Long, so an absent key stays null instead of reading as zero. Callers
     * must check for null before unboxing or doing arithmetic.
     */
    @SerializedName("balance")
    private Long balance;

    @SerializedName("availableBalance")
    private Long availableBalance;

    @SerializedName("blockedAmount")
    private Long blockedAmount;

    /**
     * Both date fields are boxed Long as well and likewise stay null when their key is absent.
     */
    @SerializedName("expireDate")
    private Long expireDate;

    @SerializedName("uniqueId")
    private String uniqueId;

    @SerializedName("inaugurationDate")
    private Long inaugurationDate;

    @SerializedName("depositOwnerType")
    private String depositOwnerType;

    public String getUniqueId() {
        return uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public String getDepositType() {
        return depositType;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDepositIban() {
        return depositIban;
    }

    public String getBranchName() {
        return branchName;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getAvailableBalance() {
        return availableBalance;
    }

    public Long getBlockedAmount() {
        return blockedAmount;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getDepositOwnerType() {
        return depositOwnerType;
    }

    public Long getInaugurationDate() {
        return inaugurationDate;
    }

    public boolean isVisible() {
        return visible;
    }
}

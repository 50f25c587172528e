/*
 * Gson-mapped pair of a deposit number and its owner name behind two getters; the constructor
 * takes only the number, so on objects built in code the owner name is null.
 */
package com.renlelin.data.entity.conversion;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class DepositEntity implements BaseEntity {
    @SerializedName("depositNumber")
    private String depositNumber;
    @SerializedName("depositOwnerName")
    private String depositOwnerName;

    public DepositEntity(String depositNumber) {
        this.depositNumber = depositNumber;
        this.depositOwnerName = depositOwnerName;
    }

    public String getDepositOwnerName() {
        return depositOwnerName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}

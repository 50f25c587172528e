/*
 * Request body with no getters, so it is filled only through the all-args constructor, whose
 * parameters follow field order: amount, depositUniqueId, unlimited.
 */
package com.renlelin.data.entity.bankPardakht.submitNewAccount;

import com.google.gson.annotations.SerializedName;
import com.renlelin.data.entity.BaseEntity;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class adjustNewDepositRequestEntity implements BaseEntity {
    @SerializedName("amount")
    private Long amount;
    @SerializedName("depositUniqueId")
    private String depositUniqueId;
    @SerializedName("unlimited")
    private boolean unlimited;
}

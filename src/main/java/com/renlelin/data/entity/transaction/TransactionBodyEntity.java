/*
 * Gson request body for transaction operations: a reverseDelete flag, a list of transaction ids, a
 * from/to range and a resource type, all of them boxed.
 */
package com.renlelin.data.entity.transaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class TransactionBodyEntity {
    @SerializedName("reverseDelete")
    private Boolean reverseDelete;
    @SerializedName("transactionIds")
    private List<Long> transactionIds;
    @SerializedName("fromDate")
    private Long fromDate;
    @SerializedName("toDate")
    private Long toDate;
    @SerializedName("resourceType")
    private String resourceType;
}

/*
 * Issuance request in which only amount goes into the JSON body, while the transient fundUniqueId
 * is read through its getter.
 */
package com.renlelin.data.entity.investment.issuance;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class IssuanceRequestEntity {
    @Getter
    private transient String fundUniqueId;
    @SerializedName("amount")
    private Long amount;
}

/*
 * Gson model of the issuance response, holding only the id of the created issuance.
 */
package com.renlelin.data.entity.investment.issuance;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class IssuanceResponseEntity {
    @SerializedName("fundIssuanceUniqueId")
    private String fundIssuanceUniqueId;
}

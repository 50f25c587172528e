/*
 * Gson model of the ETF register response. The two int counts read as 0 when missing, while the
 * boxed etfCost stays null.
 */
package com.renlelin.data.entity.etf.register;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class RegisterETFResponseEntity {
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("availableETFAmount")
    private int availableETFAmount;
    @SerializedName("etfCost")
    private Long etfCost;
    @SerializedName("purchasedETFAmount")
    private int purchasedETFAmount;
}

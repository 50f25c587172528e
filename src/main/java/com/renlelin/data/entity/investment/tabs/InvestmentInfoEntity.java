/*
 * Gson model of one fund's details: identity, manager, calculation date string, NAV figures,
 * capital, asset and profit amounts, the user's stock count and three flags.
 */
package com.renlelin.data.entity.investment.tabs;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class InvestmentInfoEntity {
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("name")
    private String name;
    @SerializedName("fundType")
    private String fundType;
    @SerializedName("managerName")
    private String managerName;
    @SerializedName("calculationDate")
    private String calculationDate;
    @SerializedName("statisticsNavAmount")
    private Long statisticsNavAmount;
    @SerializedName("fundCapital")
    private Long fundCapital;
    @SerializedName("purchaseNav")
    private Long purchaseNav;
    @SerializedName("saleNav")
    private Long saleNav;
    @SerializedName("assetAmount")
    private Long assetAmount;
    @SerializedName("yearlyProfitAmount")
    private Long yearlyProfitAmount;
    @SerializedName("userStocksCount")
    private Long userStocksCount;
    /**
     * All three flags are boxed Booleans, so a missing key leaves null, and a check such as
     * Boolean.TRUE.equals is needed to treat it as false.
     */
    @SerializedName("userRegistered")
    private Boolean userRegistered;
    @SerializedName("revokeEnabled")
    private Boolean revokeEnabled;
    @SerializedName("issueEnabled")
    private Boolean issueEnabled;
}

/*
 * Gson model of the ETF completion response: a national code, a name, the IBAN owner name and an
 * amount that stays null when absent.
 */
package com.renlelin.data.entity.etf.complete;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class CompleteETFResponseEntity {
    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("name")
    private String name;
    @SerializedName("ibanOwnerName")
    private String ibanOwnerName;
    @SerializedName("amount")
    private Long amount;
}

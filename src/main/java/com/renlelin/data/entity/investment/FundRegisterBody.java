/*
 * Gson request body that sends only a nationalCode key, built through its all-args constructor.
 */
package com.renlelin.data.entity.investment;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class FundRegisterBody {
    @SerializedName("nationalCode")
    private String nationalCode;
}

/*
 * Response for a mobile bill lookup: the mobile number and a nested TermBillInfo holding
 * shenaseGhabz, shenasePardakht and amount.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class MobileBillInfoResponseEntity {
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("termBillInfo")
    private TermBillInfo termBillInfo;

    @Getter
    public static class TermBillInfo {
        @SerializedName("shenaseGhabz")
        private String shenaseGhabz;
        @SerializedName("shenasePardakht")
        private String shenasePardakht;
        /**
         * Boxed Long, so it stays null when the JSON has no amount.
         */
        @SerializedName("amount")
        private Long amount;
    }
}

/*
 * Gson request body with a total amount, a count, an IBAN, a phone number and a postal code.
 * uniqueId is transient, which Gson skips by default, so it reaches callers only through its
 * getter.
 */
package com.renlelin.data.entity.etf.complete;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class CompleteETFRequestEntity {
    @Getter
    private transient String uniqueId;
    @SerializedName("totalAmount")
    private Long totalAmount;
    @SerializedName("etfCount")
    private int etfCount;
    @SerializedName("iban")
    private String iban;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("postalCode")
    private String postalCode;
}

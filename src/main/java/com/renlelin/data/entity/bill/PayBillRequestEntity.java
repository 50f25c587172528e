/*
 * Request body for paying a bill: amount, a sequence number, the paying resource type and id,
 * shenaseGhabz and shenasePardakht, bill type and location.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * pin, cvv2 and expDate are sent only for card payments; Gson leaves null fields out.
 */
@Getter
@AllArgsConstructor
public class PayBillRequestEntity {
    /**
     * amount is sent as a string, while requestSeq is a primitive long, so requestSeq always
     * appears in the JSON and cannot be left out as null.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("requestSeq")
    private long requestSeq;
    @SerializedName("resourceType")
    private String resourceType;
    @SerializedName("resourceUniqueId")
    private String resourceUniqueId;
    @SerializedName("shenaseGhabz")
    private String shenaseGhabz;
    @SerializedName("shenasePardakht")
    private String shenasePardakht;
    @SerializedName("billType")
    private String billType;
    /**
     * The coordinates are strings too, so they are left out when null.
     */
    @SerializedName("locationLatitude")
    private String locationLatitude;
    @SerializedName("locationLongitude")
    private String locationLongitude;
    @SerializedName("pin")
    private String pin;
    @SerializedName("cvv2")
    private String cvv2;
    @SerializedName("expDate")
    private String expDate;
}

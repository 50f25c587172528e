/*
 * Gson model of one transaction record: ids and trace id, source card PAN, date, status, two type
 * names, result message, share URL and points.
 */
package com.renlelin.data.entity.transaction;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class TransactionEntity {
    /**
     * The JSON key transactionId fills the field id, so its getter is getId.
     */
    @SerializedName("transactionId")
    private long id;
    @SerializedName("requestTraceId")
    private String requestTraceId;
    @SerializedName("requestUniqueId")
    private String requestUniqueId;
    @SerializedName("sourceCardPan")
    private String sourceCardPan;
    /**
     * Primitive long, so a missing date reads 0, while the boxed points stays null.
     */
    @SerializedName("transactionDate")
    private long transactionDate;
    @SerializedName("transactionStatus")
    private String transactionStatus;
    @SerializedName("transactionTypeNameEn")
    private String transactionTypeNameEn;
    @SerializedName("transactionTypeNameFa")
    private String transactionTypeNameFa;
    @SerializedName("resultMessage")
    private String resultMessage;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("points")
    private Integer points;
}

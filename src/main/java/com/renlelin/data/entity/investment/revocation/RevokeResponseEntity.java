/*
 * Gson model of a fund revoke result: count, creation time, fund name, reference ids, result code
 * and message, and a success flag. The primitive count and success read 0 and false when missing,
 * while the boxed creationDate and resultCode stay null.
 */
package com.renlelin.data.entity.investment.revocation;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class RevokeResponseEntity {
    @SerializedName("count")
    private int count;
    @SerializedName("creationDate")
    private Long creationDate;
    @SerializedName("fundName")
    private String fundName;
    @SerializedName("fundRevokeRefId")
    private String fundRevokeRefId;
    @SerializedName("refNo")
    private String refNo;
    @SerializedName("requestUniqueId")
    private String requestUniqueId;
    @SerializedName("resultCode")
    private Long resultCode;
    @SerializedName("resultMessage")
    private String resultMessage;
    @SerializedName("success")
    private boolean success;
}

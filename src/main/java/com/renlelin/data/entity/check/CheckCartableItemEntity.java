/*
 * One row of the cheque cartable list: amount, numbers, status and a requestId that links to the
 * detail entity. Gson fills it and it is read through getters.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CheckCartableItemEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    @SerializedName("chequeNumber")
    private String checkNumber;
    /**
     * Status arrives as a raw string; this type does not map it to an enum.
     */
    @SerializedName("chequeStatus")
    private String checkStatus;
    /**
     * A string here, unlike the Long dueDate in CheckCartableDetailEntity and
     * CheckCartableActionResponseEntity.
     */
    @SerializedName("dueDate")
    private String dueDate;
    /**
     * Use this value to fetch the matching CheckCartableDetailEntity.
     */
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("sayadId")
    private String sayadId;

    public String getSayadId() {
        return sayadId;
    }

    public String getDueDate() {
        return dueDate;
    }


    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public String getRequestId() {
        return requestId;
    }
}

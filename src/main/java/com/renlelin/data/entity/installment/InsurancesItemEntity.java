/*
 * Gson model of one insurance policy held by the user: customer name, policy id and number,
 * insurer code and name, and issue code, date and location, each exposed only through a getter.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InsurancesItemEntity implements BaseEntity {
    @SerializedName("customerName")
    private String customerName;
    /**
     * insuranceId, insurerCode and issueCode are primitive ints, so each reads as 0 when its key
     * is missing rather than null like the String fields.
     */
    @SerializedName("insuranceId")
    private int insuranceId;
    @SerializedName("insuranceNo")
    private String insuranceNo;
    @SerializedName("insurerCode")
    private int insurerCode;
    @SerializedName("insurerName")
    private String insurerName;
    @SerializedName("issueCode")
    private int issueCode;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("issueLocation")
    private String issueLocation;

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public int getInsurerCode() {
        return insurerCode;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getInsurerName() {
        return insurerName;
    }

    public int getIssueCode() {
        return issueCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIssueLocation() {
        return issueLocation;
    }
}

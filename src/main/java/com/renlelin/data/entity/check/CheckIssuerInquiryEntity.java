/*
 * Inquiry result for a cheque seen from its issuer's side. It matches CheckHolderInquiryEntity
 * field for field, except that it lists receivers instead of holders. Gson fills it and getters
 * return the values unchanged.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckIssuerInquiryEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("blockStatus")
    private String blockStatus;
    @SerializedName("chequeNumber")
    private String checkNumber;
    @SerializedName("chequeStatus")
    private String checkStatus;
    @SerializedName("description")
    private String description;
    @SerializedName("dueDate")
    private String dueDate;
    /**
     * Raw string with no parsing here; callers interpret its text.
     */
    @SerializedName("guaranteeStatus")
    private String guaranteeStatus;
    /**
     * Boxed Boolean: absent in the JSON means null, not false.
     */
    @SerializedName("locked")
    private Boolean locked;
    /**
     * Read from the key receivers as plain strings; null if missing.
     */
    @SerializedName("receivers")
    private List<String> receivers;
    @SerializedName("sayadId")
    private String sayadId;

    public String getBankName() {
        return bankName;
    }

    public String getSayadId() {
        return sayadId;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getDescription() {
        return description;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getGuaranteeStatus() {
        return guaranteeStatus;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    /**
     * Callers must handle null before treating this as true or false.
     */
    public Boolean getLocked() {
        return locked;
    }

    public List<String> getReceivers() {
        return receivers;
    }
}

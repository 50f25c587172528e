/*
 * Inquiry result for a cheque seen from its holder's side. It carries bank, status, guarantee and
 * block strings, a boxed locked flag, and holders as plain strings. Gson fills the fields and
 * getters expose them unchanged.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckHolderInquiryEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    @SerializedName("bankName")
    private String bankName;
    /**
     * Every status here is a raw string with no mapping in this type.
     */
    @SerializedName("blockStatus")
    private String blockStatus;
    @SerializedName("chequeNumber")
    private String checkNumber;
    @SerializedName("chequeStatus")
    private String checkStatus;
    @SerializedName("description")
    private String description;
    /**
     * A string here, not a Long as in the cartable detail types.
     */
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("guaranteeStatus")
    private String guaranteeStatus;
    /**
     * Plain strings here, unlike CheckTransferInquiryEntity, whose holders are CheckHolderEntity
     * objects.
     */
    @SerializedName("holders")
    private List<String> holders;
    /**
     * Boxed Boolean, so a missing key gives null instead of false.
     */
    @SerializedName("locked")
    private Boolean locked;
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
     * May return null; unboxing it directly would throw a NullPointerException.
     */
    public Boolean getLocked() {
        return locked;
    }

    public List<String> getHolders() {
        return holders;
    }
}

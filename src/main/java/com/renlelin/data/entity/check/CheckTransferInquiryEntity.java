/*
 * Inquiry result used when transferring a cheque. Its holders are nested CheckHolderEntity
 * objects, so each holder has a name, an acceptTransfer value and a last action date. The other
 * fields match the holder and issuer inquiry types and are read only through getters.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckTransferInquiryEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("blockStatus")
    private String blockStatus;
    /**
     * Gson reads this from chequeNumber despite the field name.
     */
    @SerializedName("chequeNumber")
    private String checkNumber;
    @SerializedName("chequeStatus")
    private String checkStatus;
    @SerializedName("description")
    private String description;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("guaranteeStatus")
    private String guaranteeStatus;
    /**
     * Each entry is parsed by Gson into a CheckHolderEntity; the list is null when the key is
     * missing.
     */
    @SerializedName("holders")
    private List<CheckHolderEntity> holders;
    /**
     * Boxed, so null when absent.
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

    public Boolean getLocked() {
        return locked;
    }

    /**
     * Returns the list Gson built; changes made by a caller alter this entity's state.
     */
    public List<CheckHolderEntity> getHolders() {
        return holders;
    }
}

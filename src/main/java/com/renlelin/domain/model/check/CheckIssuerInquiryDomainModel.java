/*
 * Mutable result of a check inquiry made from the issuer's side. It has the same bank, identifier,
 * amount, date, description, status and lock fields as the holder inquiry, but it keeps a list of
 * receivers where that model keeps holders. Setters write each field and getters return it
 * unchanged, with no defaults or checks.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class CheckIssuerInquiryDomainModel implements BaseDomainModel {

    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate is a String here, so its format is whatever the caller supplies, and checkStatus,
     * guaranteeStatus and blockStatus are free text.
     */
    private String dueDate;
    private String description;
    private String checkStatus;
    private String guaranteeStatus;
    private String blockStatus;
    /**
     * locked is a boxed Boolean and reads null until setLocked is called, so code that unboxes the
     * result of getLocked has to handle null first.
     */
    private Boolean locked;
    /**
     * The receivers list is kept by reference, and a null or empty list passes through unchanged.
     */
    private List<String> receivers;


    public void setAmount(Long amount) {
        this.amount = amount;
    }


    public void setBankName(String bankName) {
        this.bankName = bankName;
    }


    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }


    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }


    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setGuaranteeStatus(String guaranteeStatus) {
        this.guaranteeStatus = guaranteeStatus;
    }


    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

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

    public List<String> getReceivers() {
        return receivers;
    }
}

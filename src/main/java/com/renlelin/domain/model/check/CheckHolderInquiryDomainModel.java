/*
 * Mutable result of a check inquiry made from the holder's side. It holds the bank, identifiers,
 * amount, due date, description, the check, guarantee and block statuses, a lock flag and the
 * holders' names. Each field is written by a setter and read by a getter, and nothing is derived
 * or validated.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class CheckHolderInquiryDomainModel implements BaseDomainModel {

    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    private String dueDate;
    private String description;
    private String checkStatus;
    /**
     * guaranteeStatus, blockStatus and checkStatus are free-form strings, and this class enforces
     * no set of allowed values for them.
     */
    private String guaranteeStatus;
    private String blockStatus;
    /**
     * locked is a boxed Boolean, so getLocked returns null when it was never set, and unboxing
     * that null into a boolean throws NullPointerException.
     */
    private Boolean locked;
    /**
     * Holders are plain name strings here, while CheckTransferInquiryDomainModel keeps full
     * CheckHolderDomainModel entries; this list is stored and returned by reference.
     */
    private List<String> holders;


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

    public void setHolders(List<String> holders) {
        this.holders = holders;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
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

    public List<String> getHolders() {
        return holders;
    }
}

/*
 * Mutable result of a check inquiry that carries full holder records. Besides the bank,
 * identifiers, amount, due date, description, statuses and lock flag, it holds a list of
 * CheckHolderDomainModel entries. Each entry has a name, a transfer-acceptance value and a last
 * action date. Values are only set and read, never computed.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class CheckTransferInquiryDomainModel implements BaseDomainModel {

    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    private String dueDate;
    private String description;
    private String checkStatus;
    private String guaranteeStatus;
    private String blockStatus;
    /**
     * A boxed Boolean that stays null until setLocked runs, so getLocked can return null as well
     * as true or false.
     */
    private Boolean locked;
    /**
     * Unlike the holder inquiry's list of names, each element here is a CheckHolderDomainModel, so
     * callers get a holder's name by calling getName on each entry; the list itself is shared by
     * reference.
     */
    private List<CheckHolderDomainModel> holders;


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


    public void setHolders(List<CheckHolderDomainModel> holders) {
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


    public List<CheckHolderDomainModel> getHolders() {
        return holders;
    }
}

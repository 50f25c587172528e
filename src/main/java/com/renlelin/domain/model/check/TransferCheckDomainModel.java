/*
 * Mutable result of transferring a check, with the same fields as the issue result: id, bank,
 * identifiers, amount, due date, receivers, creation date, message and transaction status. Setters
 * write each field and getters read it back. There is no validation, no default and no derived
 * value.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class TransferCheckDomainModel implements BaseDomainModel {

    private String id;
    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate is a String and creationDate a Long, so any conversion between the two date forms is
     * left to callers.
     */
    private String dueDate;
    /**
     * receivers is held by reference, so later edits the caller makes to the passed list show up
     * through getReceivers, and a null list is accepted.
     */
    private List<String> receivers;
    private Long creationDate;
    private String message;
    /**
     * transactionStatus is free text, and this class enforces no set of allowed values for it.
     */
    private String transactionStatus;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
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

    public List<String> getReceivers() {
        return receivers;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}

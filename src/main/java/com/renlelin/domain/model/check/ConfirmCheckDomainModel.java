/*
 * Mutable result of confirming a check, holding a name, an id, the bank, identifiers, amount, due
 * date, creation date, a message and a transaction status. Fields are filled through setters and
 * read through getters, and none is derived from another.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

public class ConfirmCheckDomainModel implements BaseDomainModel {

    /**
     * name and id are kept apart from sayadId and checkNumber, and this model does not link or
     * check them against each other.
     */
    private String name;
    private String id;
    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate is a String while creationDate is a Long, so the two dates use different forms in
     * this model.
     */
    private String dueDate;
    private Long creationDate;
    private String message;
    /**
     * transactionStatus and message are plain strings with no enforced values, and any field that
     * is never set reads null.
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


    public void setName(String name) {
        this.name = name;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getName() {
        return name;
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

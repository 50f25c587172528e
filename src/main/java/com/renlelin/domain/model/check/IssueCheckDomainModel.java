/*
 * Mutable result of issuing a check: the bank, identifiers, amount, due date, receivers, creation
 * date, a message, an id and a transaction status. Each value is written through its setter and
 * returned unchanged by its getter, and anything left unset reads null.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class IssueCheckDomainModel implements BaseDomainModel {

    private String bankName;
    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate is a String but creationDate is a Long, so the two dates are held in different
     * forms.
     */
    private String dueDate;
    /**
     * The receivers list is stored and returned as the same reference, so later changes the caller
     * makes to it show through getReceivers.
     */
    private List<String> receivers;
    private Long creationDate;
    private String message;
    /**
     * id is separate from sayadId and checkNumber, and nothing here links or checks them against
     * each other.
     */
    private String id;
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

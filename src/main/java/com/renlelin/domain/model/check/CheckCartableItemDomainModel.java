/*
 * Mutable summary row for one check cartable entry, holding its ids, due date, amount, status and
 * request id; setters write these values and getters read them.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

public class CheckCartableItemDomainModel implements BaseDomainModel {

    private String sayadId;
    private String checkNumber;
    /**
     * dueDate is a String here, unlike the Long due date in the detail model, and checkStatus is
     * free text with no fixed set of values enforced.
     */
    private String dueDate;
    private Long amount;
    private String checkStatus;
    private String requestId;


    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public String getSayadId() {
        return sayadId;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public String getRequestId() {
        return requestId;
    }
}

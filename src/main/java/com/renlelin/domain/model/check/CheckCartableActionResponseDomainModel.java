/*
 * Mutable holder for the result of an action on a check cartable entry, filled field by field
 * through setters and read through getters. It carries the check identifiers, the amount and two
 * dates, the receiver and signer lists, a description, a request id and the issuer. Nothing is
 * validated or defaulted, so any field that is not set stays null.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class CheckCartableActionResponseDomainModel implements BaseDomainModel {

    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate and creationDate are Long values here, while several other check models hold dueDate
     * as a String, so the unit or format of these dates depends on whoever sets them.
     */
    private Long dueDate;
    /**
     * The receiver and signer lists are stored as passed and returned as the same references, so
     * the caller and this object share them.
     */
    private List<String> receivers;
    private List<String> signers;
    private Long creationDate;
    private String description;
    private String requestId;
    private String issuer;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setSigners(List<String> signers) {
        this.signers = signers;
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

    public Long getDueDate() {
        return dueDate;
    }

    public List<String> getReceivers() {
        return receivers;
    }

    public List<String> getSigners() {
        return signers;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public String getDescription() {
        return description;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getIssuer() {
        return issuer;
    }
}

/*
 * Mutable holder for the full detail of one check cartable entry: identifiers, amount, dates,
 * receivers, signers, issuer, description, request id and a result message. It also has two flags
 * that say whether the entry can be approved or cancelled. All values arrive through setters with
 * no validation and leave through getters unchanged.
 */
package com.renlelin.domain.model.check;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class CheckCartableDetailDomainModel implements BaseDomainModel {

    private String sayadId;
    private String checkNumber;
    private Long amount;
    /**
     * dueDate and creationDate are Long here, but the item and inquiry models hold dueDate as a
     * String, so moving a due date between those models needs a conversion.
     */
    private Long dueDate;
    private List<String> receivers;
    private List<String> signers;
    private String issuer;
    private Long creationDate;
    private String description;
    /**
     * approvable and cancellable are primitive booleans, so they read false until set, while every
     * object field in this class reads null until set.
     */
    private boolean approvable;
    private boolean cancellable;
    private String requestId;
    private String resultMessage;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setApprovable(boolean approvable) {
        this.approvable = approvable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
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

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getReceivers; the same holds for setSigners and getSigners.
     */
    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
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

    public String getDescription() {
        return description;
    }

    public List<String> getReceivers() {
        return receivers;
    }

    public List<String> getSigners() {
        return signers;
    }

    public String getIssuer() {
        return issuer;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}

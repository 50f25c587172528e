/*
 * Request body for registering a new item: the source and destination deposits go to
 * TransactionRequest, plus an approvers list, an expiration date, a resource id, a title and a
 * request sequence, all Gson-exposed. It is also Java-Serializable.
 */
package com.renlelin.enbank.model.karpoosheh;

import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class KarpooshehRegisterDto extends TransactionRequest implements Serializable {

    @Expose
    private List<String> approvers;
    @Expose
    private long expirationDate;
    @Expose
    private String resourceUniqueId;
    @Expose
    private String title;


    /**
     * The constructor does not set this field, so it stays 0 until setRequestSeq is called.
     */
    @Expose
    private long requestSeq;


    public long getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(long requestSeq) {
        this.requestSeq = requestSeq;
    }

    /**
     * Passes only the two deposits to the superclass. The remaining four arguments are stored in
     * this class's own fields.
     */
    public KarpooshehRegisterDto(String sourceDeposit, String destinationDeposit,
                                 List<String> approvers, long expirationDate, String resourceUniqueId, String title) {
        super(sourceDeposit, destinationDeposit);
        this.approvers = approvers;
        this.expirationDate = expirationDate;
        this.resourceUniqueId = resourceUniqueId;
        this.title = title;
    }

    public List<String> getApprovers() {
        return approvers;
    }

    public void setApprovers(List<String> approvers) {
        this.approvers = approvers;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getResourceUniqueId() {
        return resourceUniqueId;
    }

    public void setResourceUniqueId(String resourceUniqueId) {
        this.resourceUniqueId = resourceUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

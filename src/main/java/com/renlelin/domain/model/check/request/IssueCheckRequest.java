/*
 * Mutable payload for issuing a check, created empty and filled through setters, with Gson mapping
 * each field to its annotated key. Receivers nest CheckPersonRequest objects, while signers are
 * plain strings. Every field is an object type, so any field whose setter is never called stays
 * null.
 */
package com.renlelin.domain.model.check.request;

import com.renlelin.domain.model.BaseDomainModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueCheckRequest implements BaseDomainModel {
    @SerializedName("amount")
    private Long amount;
    @SerializedName("description")
    private String description;
    @SerializedName("resourceId")
    private String resourceId;
    /**
     * The JSON key serialNo differs from the field name serialNumber, and seriesNo differs from
     * seriesNumber, so search by key when tracing the payload.
     */
    @SerializedName("serialNo")
    private String serialNumber;
    @SerializedName("seriesNo")
    private String seriesNumber;
    @SerializedName("dueDate")
    private Long dueDate;
    /**
     * Field iban travels under the key toIban; setIban fills it.
     */
    @SerializedName("toIban")
    private String iban;
    @SerializedName("sayadId")
    private String sayadId;
    @SerializedName("signers")
    private List<String> signers;
    @SerializedName("receivers")
    private List<CheckPersonRequest> receivers;

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    public void setSigners(List<String> signers) {
        this.signers = signers;
    }

    public void setReceivers(List<CheckPersonRequest> receivers) {
        this.receivers = receivers;
    }
}

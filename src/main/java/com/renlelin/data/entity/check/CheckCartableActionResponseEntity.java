/*
 * Result of an action on a cheque cartable request, as Gson reads it. It keeps two timestamps as
 * numbers, lists the receivers and signers as plain strings, and ties the result to a request
 * through requestId. It has only getters, so every value comes from the JSON.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCartableActionResponseEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    /**
     * The Java name differs from the JSON key chequeNumber; renaming the field is harmless as long
     * as the annotation stays.
     */
    @SerializedName("chequeNumber")
    private String checkNumber;
    /**
     * A number here, while CheckCartableItemEntity holds dueDate as a string, so date handling
     * differs between these types.
     */
    @SerializedName("creationDate")
    private Long creationDate;
    @SerializedName("description")
    private String description;
    @SerializedName("dueDate")
    private Long dueDate;
    @SerializedName("issuer")
    private String issuer;
    /**
     * Plain strings, not nested objects; null when the key is missing.
     */
    @SerializedName("receivers")
    private List<String> receivers;
    /**
     * The id that links this result back to a cartable entry.
     */
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("sayadId")
    private String sayadId;
    @SerializedName("signers")
    private List<String> signers;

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

    public String getDescription() {
        return description;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getIssuer() {
        return issuer;
    }
}

/*
 * Full detail of one cheque cartable request. Besides the values in the action result, it carries
 * approvable and cancellable flags and a resultMessage. Gson fills every field and only getters
 * expose them.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCartableDetailEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;
    /**
     * Primitive, so it reads as false when the key is absent, which would hide an approve option
     * instead of failing.
     */
    @SerializedName("approvable")
    private boolean approvable;
    /**
     * Primitive like approvable; a missing key gives false.
     */
    @SerializedName("cancellable")
    private boolean cancellable;
    /**
     * Read from the key chequeNumber although the field is spelled differently.
     */
    @SerializedName("chequeNumber")
    private String checkNumber;
    @SerializedName("creationDate")
    private Long creationDate;
    @SerializedName("description")
    private String description;
    /**
     * Boxed Long, so a missing due date reads as null.
     */
    @SerializedName("dueDate")
    private Long dueDate;
    @SerializedName("issuer")
    private String issuer;
    @SerializedName("receivers")
    private List<String> receivers;
    @SerializedName("requestId")
    private String requestId;
    /**
     * Free text from the server, returned unchanged by getResultMessage.
     */
    @SerializedName("resultMessage")
    private String resultMessage;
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

    /**
     * Is-style getter for the primitive flag, so it never returns null.
     */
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

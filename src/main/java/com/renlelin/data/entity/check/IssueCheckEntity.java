/*
 * Server reply to issuing a cheque. It holds its id, message and transactionStatus along with the
 * cheque's values and receivers. Gson fills it and only getters expose the values.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueCheckEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;

    @SerializedName("bankName")
    private String bankName;
    @SerializedName("chequeNumber")
    private String checkNumber;

    /**
     * Numeric timestamp as a Long; null when the key is absent.
     */
    @SerializedName("creationDate")
    private Long creationDate;

    /**
     * A string, unlike creationDate above.
     */
    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    /**
     * Plain strings read from receivers; null if missing.
     */
    @SerializedName("receivers")
    private List<String> receivers;

    @SerializedName("sayadId")
    private String sayadId;


    @SerializedName("transactionStatus")
    private String transactionStatus;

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

    /**
     * Returned as the raw server string; this type defines no status values.
     */
    public String getTransactionStatus() {
        return transactionStatus;
    }
}

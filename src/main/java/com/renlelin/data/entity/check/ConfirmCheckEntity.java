/*
 * Server reply to confirming a cheque. It carries an id, message and transactionStatus alongside
 * the cheque's name, bank, numbers, amount and dates. Gson fills every field and getters expose
 * them.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class ConfirmCheckEntity implements BaseEntity {

    @SerializedName("amount")
    private Long amount;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("chequeNumber")
    private String checkNumber;

    /**
     * A Long, while dueDate in this class is a string, so the two dates need different handling.
     */
    @SerializedName("creationDate")
    private Long creationDate;

    @SerializedName("dueDate")
    private String dueDate;

    /**
     * A string identifier, unlike the Long id in SavedChargeEntity.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    /**
     * Only this reply carries name; IssueCheckEntity and TransferCheckEntity hold receivers
     * instead.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("sayadId")
    private String sayadId;


    /**
     * Raw status string returned unchanged by getTransactionStatus.
     */
    @SerializedName("transactionStatus")
    private String transactionStatus;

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

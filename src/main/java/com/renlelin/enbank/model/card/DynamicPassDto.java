/*
 * Holds the request data for a dynamic password: amount, card id, transaction type, request id,
 * mobile number and bill type. The single constructor sets all six, and setters can change them.
 * Each field type (Long, String and the enum) is itself serializable, so default Java
 * serialization covers the whole object.
 */
package com.renlelin.enbank.model.card;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DynamicPassDto implements Serializable {

    /**
     * Boxed Long, so amount may be null, and unboxing it into a long would then throw
     * NullPointerException.
     */
    @Expose
    private Long amount;
    @Expose
    private String cardUniqueId;
    /**
     * Gson writes an enum by its constant name by default, so renaming a
     * DynamicPassTransactionType constant changes what is sent.
     */
    @Expose
    private DynamicPassTransactionType transactionType;
    @Expose
    private String requestUniqueId;
    @Expose
    private String mobileNo;
    @Expose
    private String billType;

    public DynamicPassDto(Long amount, String cardUniqueId, DynamicPassTransactionType transactionType, String requestUniqueId, String mobileNo, String billType) {
        this.amount = amount;
        this.cardUniqueId = cardUniqueId;
        this.transactionType = transactionType;
        this.requestUniqueId = requestUniqueId;
        this.mobileNo = mobileNo;
        this.billType = billType;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }

    public DynamicPassTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(DynamicPassTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getRequestUniqueId() {
        return requestUniqueId;
    }

    public void setRequestUniqueId(String requestUniqueId) {
        this.requestUniqueId = requestUniqueId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}

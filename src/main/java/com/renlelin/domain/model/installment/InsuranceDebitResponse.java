/*
 * Immutable record of one insurance debit; a single constructor sets all eight values and getters
 * read them back. The amount, available amount, debit number and year are boxed Longs and pending
 * is a boxed Boolean, so each of these may be null, while insuranceDebitId is a primitive int and
 * always has a value.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

public class InsuranceDebitResponse implements BaseDomainModel {
    private Long amount;
    private Long availableAmount;
    private Long debitNo;
    private Long debitYear;
    /**
     * The expiry and payment dates are kept as Strings without parsing, so their format is
     * whatever the constructor's caller supplies.
     */
    private String expDate;
    private String payDate;
    private int insuranceDebitId;
    private Boolean pending;

    public InsuranceDebitResponse(Long amount, Long availableAmount, Long debitNo, Long debitYear, String expDate, String payDate, int insuranceDebitId, Boolean pending) {
        this.amount = amount;
        this.availableAmount = availableAmount;
        this.debitNo = debitNo;
        this.debitYear = debitYear;
        this.expDate = expDate;
        this.payDate = payDate;
        this.insuranceDebitId = insuranceDebitId;
        this.pending = pending;
    }

    public Boolean getPending() {
        return pending;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getAvailableAmount() {
        return availableAmount;
    }

    public Long getDebitNo() {
        return debitNo;
    }

    public Long getDebitYear() {
        return debitYear;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public int getInsuranceDebitId() {
        return insuranceDebitId;
    }
}

/*
 * Serializable deposit entry with an id, number, title, withdrawal cap and an unlimited flag. Only
 * the cap and the flag have setters, so those are the two values that can change after
 * construction.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;

/**
 * Serializable is needed because AutomaticBillPayment, which is Serializable, holds an
 * AdjustedDeposit field.
 */
public class AdjustedDeposit implements BaseDomainModel, Serializable {


    private String automaticBillPaymentDepositId;

    private String depositNumber;

    /**
     * A boxed Long, so it can be null, and it can be replaced later through
     * setMaxWithdrawalAmount.
     */
    private Long maxWithdrawalAmount;

    private String title;

    /**
     * Stored independently of maxWithdrawalAmount; neither setter reads or changes the other
     * field.
     */
    private boolean unlimited;

    public AdjustedDeposit(String automaticBillPaymentDepositId, String depositNumber, Long maxWithdrawalAmount, String title, boolean unlimited) {
        this.automaticBillPaymentDepositId = automaticBillPaymentDepositId;
        this.depositNumber = depositNumber;
        this.maxWithdrawalAmount = maxWithdrawalAmount;
        this.title = title;
        this.unlimited = unlimited;
    }

    public String getAutomaticBillPaymentDepositId() {
        return automaticBillPaymentDepositId;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public Long getMaxWithdrawalAmount() {
        return maxWithdrawalAmount;
    }

    public void setMaxWithdrawalAmount(Long maxWithdrawalAmount) {
        this.maxWithdrawalAmount = maxWithdrawalAmount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }
}

/*
 * Serializable deposit set up for automatic bill payment. Id, number and title are fixed at
 * construction. The withdrawal cap and unlimited flag can be changed later through setters, and
 * they are the same two values that an EditAdjustedDepositRequest carries.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

import java.io.Serializable;

public class AdjustedDeposit implements Serializable {
    private String automaticBillPaymentDepositId;
    private String depositNumber;
    /**
     * Boxed Long, so it may be null; callers that unbox it should check first.
     */
    private Long maxWithdrawalAmount;
    private String title;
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

    /**
     * Stored separately from maxWithdrawalAmount; setting unlimited here leaves the cap unchanged.
     */
    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }
}

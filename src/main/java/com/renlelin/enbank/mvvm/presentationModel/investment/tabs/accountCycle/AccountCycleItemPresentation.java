/*
 * Immutable row of an account cycle list: transaction type and its value, balance, debit and
 * credit amounts, and the transaction date as a String.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class AccountCycleItemPresentation implements PresentationModel {
    private String transactionType;
    private String transactionTypeValue;
    /**
     * An int set by the constructor, with no getter declared in this class.
     */
    private int balance;
    /**
     * Debit and credit are boxed Long, so either may be null. Unboxing a null getter result into a
     * long throws NullPointerException.
     */
    private Long debitAmount;
    private Long creditAmount;
    private String transactionDate;

    public AccountCycleItemPresentation(String transactionType, String transactionTypeValue, int balance, Long debitAmount, Long creditAmount, String transactionDate) {
        this.transactionType = transactionType;
        this.transactionTypeValue = transactionTypeValue;
        this.balance = balance;
        this.debitAmount = debitAmount;
        this.creditAmount = creditAmount;
        this.transactionDate = transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionTypeValue() {
        return transactionTypeValue;
    }

    public Long getDebitAmount() {
        return debitAmount;
    }

    public Long getCreditAmount() {
        return creditAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }
}

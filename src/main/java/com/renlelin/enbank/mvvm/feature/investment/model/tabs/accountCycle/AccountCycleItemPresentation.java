/*
 * Holds one row of an account cycle listing: the transaction type name and value, the balance, the
 * debit and credit amounts, and the date as text. All of it is set through the constructor.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class AccountCycleItemPresentation implements PresentationModel {
    private String transactionType;
    private String transactionTypeValue;
    private long balance;
    /**
     * The debit and credit amounts are boxed Longs, so either may be null. Code that unboxes them
     * must check for null first, while balance is a primitive and always holds a number.
     */
    private Long debitAmount;
    private Long creditAmount;
    private String transactionDate;

    public AccountCycleItemPresentation(String transactionType, String transactionTypeValue, long balance, Long debitAmount, Long creditAmount, String transactionDate) {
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

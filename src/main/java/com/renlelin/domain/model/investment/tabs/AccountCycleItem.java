/*
 * Holds one account cycle row: transaction type and its value, balance, debit and credit amounts,
 * and date. balance is a primitive long, while the debit and credit amounts are boxed and may be
 * null.
 */
package com.renlelin.domain.model.investment.tabs;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class AccountCycleItem implements BaseDomainModel {
    private String transactionType;
    private String transactionTypeValue;
    private long balance;
    private Long debitAmount;
    private Long creditAmount;
    private String transactionDate;
}

/*
 * Gson model of a fund's account history: a list of items, each with a transaction type code and
 * its display value, a balance, debit and credit amounts, and a date string.
 */
package com.renlelin.data.entity.investment.tabs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class AccountCycleResponseEntity {
    @SerializedName("items")
    private List<AccountCycleItemEntity> items;

    @Getter
    public static class AccountCycleItemEntity {
        @SerializedName("transactionType")
        private String transactionType;
        @SerializedName("transactionTypeValue")
        private String transactionTypeValue;
        /**
         * Primitive, so a missing balance reads 0, while the boxed debitAmount and creditAmount
         * stay null.
         */
        @SerializedName("balance")
        private long balance;
        @SerializedName("debitAmount")
        private Long debitAmount;
        @SerializedName("creditAmount")
        private Long creditAmount;
        @SerializedName("transactionDate")
        private String transactionDate;
    }
}

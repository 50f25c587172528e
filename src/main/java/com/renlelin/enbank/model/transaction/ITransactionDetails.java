/*
 * Common contract for per-type transaction details: each implementation reports its amount and
 * reference id and turns the caller's shared transaction data into a Receipt with its own rows.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;

import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;

public interface ITransactionDetails {
    long getAmount();

    String getRefId();

    Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String shareTitle, String shareSecondText, String receiptUniqueDetail, String receiptQRCodeText, TransactionAdsDto adsDataModel, Context context);
}

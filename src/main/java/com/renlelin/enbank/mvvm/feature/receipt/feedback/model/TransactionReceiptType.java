/*
 * Closed set of three receipt kinds; code that switches on it has only these constants to handle.
 */
package com.renlelin.enbank.mvvm.feature.receipt.feedback.model;

public enum TransactionReceiptType {
    HISTORY,
    HISTORY_CARD,
    HISTORY_DEPOSIT
}

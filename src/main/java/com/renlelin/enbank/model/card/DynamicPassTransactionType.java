/*
 * Lists the seven transaction types a DynamicPassDto can carry.
 */
package com.renlelin.enbank.model.card;

public enum DynamicPassTransactionType {
    TRANSFER_MONEY,
    INQUIRE_CURRENT_STATUS,
    INQUIRE_INVOICE,
    BILL_PAYMENT,
    TOPUP_PAYMENT,
    VERIFY_PASSWORD,
    PACKAGE_PAYMENT
}

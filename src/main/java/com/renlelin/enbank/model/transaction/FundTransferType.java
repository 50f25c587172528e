/*
 * Names four fund transfer kinds; the enum holds no data or behaviour.
 */
package com.renlelin.enbank.model.transaction;

public enum FundTransferType {
    CardUniqueIdToPANTransfer,
    CardUniqueIdToCardUniqueIdTransfer,
    DepositToDepositTransfer,
    InterBankTransfer,
}

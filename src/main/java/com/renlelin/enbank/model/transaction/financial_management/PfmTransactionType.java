/*
 * Package-private transaction kinds, Manual or Deposit, sent by name in parcels.
 */
package com.renlelin.enbank.model.transaction.financial_management;

enum PfmTransactionType {
    Manual,
    Deposit
}

/*
 * Kinds of financial-management resource: Deposit or Manual.
 */
package com.renlelin.enbank.model.transaction.financial_management;

public enum PfmResourceType {
    Deposit,
    Manual
}

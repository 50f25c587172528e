/*
 * Kinds of resource a caller passes as selectedResourceType: card, deposit, IBAN.
 */
package com.renlelin.enbank.model.transaction;

public enum ResourceType {
    Card,
    Deposit,
    IBAN
}

/*
 * Distinguishes the two auto transfer kinds: normal and ACH.
 */
package com.renlelin.enbank.model.autotransfer;

public enum AutoTransferType {
    NORMAL, ACH
}

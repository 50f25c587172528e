/*
 * Holds a deposit number and, when known, its owner's name; the one-argument constructor leaves
 * the owner name null, so callers of getDepositOwnerName must handle null.
 */
package com.renlelin.domain.model.conversion;

import com.renlelin.domain.model.BaseDomainModel;

public class DepositNumber implements BaseDomainModel {

    private String depositNumber;
    private String depositOwnerName;

    public DepositNumber(String depositNumber, String depositOwnerName) {
        this.depositNumber = depositNumber;
        this.depositOwnerName = depositOwnerName;
    }

    public DepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public String getDepositOwnerName() {
        return depositOwnerName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}

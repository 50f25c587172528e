/*
 * Pairs an IBAN with its owner's name; when built from the IBAN alone, the owner name stays null
 * and getIbanOwnerName returns null.
 */
package com.renlelin.domain.model.conversion;

import com.renlelin.domain.model.BaseDomainModel;

public class IbanNumber implements BaseDomainModel {

    private String iban;
    private String ibanOwnerName;

    public IbanNumber(String iban, String ibanOwnerName) {
        this.iban = iban;
        this.ibanOwnerName = ibanOwnerName;
    }

    public IbanNumber(String iban) {
        this.iban = iban;
    }

    public String getIbanOwnerName() {
        return ibanOwnerName;
    }

    public String getIban() {
        return iban;
    }
}

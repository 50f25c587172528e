/*
 * Gson-mapped IBAN with its owner name; the constructor takes the IBAN alone, and with no setter
 * the owner name can only be filled by deserialization.
 */
package com.renlelin.data.entity.conversion;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class IbanEntity implements BaseEntity {

    @SerializedName("ibanOwnerName")
    private String ibanOwnerName;
    @SerializedName("iban")
    private String iban;

    public IbanEntity(String iban) {
        this.iban = iban;
    }

    public String getIbanOwnerName() {
        return ibanOwnerName;
    }

    public String getIban() {
        return iban;
    }
}

/*
 * One entry of the cardDepositAndIbans list, tying a deposit number to an IBAN and the deposit
 * owner name; with no constructor or setters, every value comes from deserialization.
 */
package com.renlelin.data.entity.conversion;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PanEntity implements BaseEntity {
    @SerializedName("depositNumber")
    private String depositNumber;
    @SerializedName("iban")
    private String iban;
    @SerializedName("depositOwnerName")
    private String depositOwnerName;

    public String getDepositOwnerName() {
        return depositOwnerName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getIban() {
        return iban;
    }
}

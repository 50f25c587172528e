/*
 * Gson wrapper that maps the userInsurances array to InsurancesItemEntity items; getUserInsurances
 * returns the list as deserialized, or null when the key is absent.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceListEntity implements BaseEntity {
    @SerializedName("userInsurances")
    private List<InsurancesItemEntity> userInsurances;
    public List<InsurancesItemEntity> getUserInsurances() {
        return userInsurances;
    }
}

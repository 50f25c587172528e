/*
 * Gson wrapper that reads the JSON array insuranceDebits into DebitsEntity items under a
 * differently named field; the getter returns null when the key is missing.
 */
package com.renlelin.data.entity.installment;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceDebitsEntity implements BaseEntity {
    @SerializedName("insuranceDebits")
    private List<DebitsEntity> debitsEntities;

    public List<DebitsEntity> getDebitsEntities() {
        return debitsEntities;
    }
}

/*
 * Gson wrapper holding the list of bill companies read from the key billCompanies.
 */
package com.renlelin.data.entity.billCompanies;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillCompaniesLisEntity implements BaseEntity {

    @SerializedName("billCompanies")
    private List<BillCompaniesItemEntity> billCompanies;

    /**
     * Null when the key is missing, so callers must guard before iterating.
     */
    public List<BillCompaniesItemEntity> getBillCompanies() {
        return billCompanies;
    }
}

/*
 * One bill company as Gson reads it: a code paired with a display name.
 */
package com.renlelin.data.entity.billCompanies;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class BillCompaniesItemEntity implements BaseEntity {

    /**
     * Both fields are set only by Gson reflection; the class has no constructor or setters.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("companyName")
    private String companyName;

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }


}

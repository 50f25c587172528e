/*
 * Request body carrying a birth date as a Long and a national code; with no getters, its fields
 * are read only by reflection, such as Gson serialization.
 */
package com.renlelin.data.entity.etf.register;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class RegisterETFRequestEntity implements BaseEntity {
    @SerializedName("birthDate")
    private Long birthDate;
    @SerializedName("nationalCode")
    private String nationalCode;

    public RegisterETFRequestEntity(Long birthDate, String nationalCode) {
        this.birthDate = birthDate;
        this.nationalCode = nationalCode;
    }
}

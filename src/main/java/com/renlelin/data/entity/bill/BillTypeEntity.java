/*
 * One bill type with its billType code, name and enabled flag, each read from the JSON key of the
 * same name.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class BillTypeEntity {
    @SerializedName("billType")
    private String billType;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("name")
    private String name;
}

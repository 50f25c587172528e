/*
 * Gson-mapped record for one owner: three strings and two int counts, each read from the
 * same-named JSON key, with Lombok-generated getters and setters.
 */
package com.renlelin.data.entity.check.ownerstate;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OwnerInfoEntity {
    @SerializedName("name")
    private String name;
    @SerializedName("idCode")
    private String idCode;
    @SerializedName("idType")
    private String idType;
    @SerializedName("bounced")
    private int bounced;
    @SerializedName("cleared")
    private int cleared;
}

/*
 * Request body naming a package by packageId, together with the mobile number and mobile operator
 * type; fields are set once in the constructor and read only when serialized.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SavePackageRequestEntity implements BaseEntity {

    public SavePackageRequestEntity(String packageId, String mobileOperatorType,
                                    String mobileNo) {
        this.packageId = packageId;
        this.mobileOperatorType = mobileOperatorType;
        this.mobileNo = mobileNo;
    }

    /**
     * Declared below the constructor; Gson writes these fields under their SerializedName keys
     * whatever their position.
     */
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;
    @SerializedName("mobileNo")
    private String mobileNo;
}

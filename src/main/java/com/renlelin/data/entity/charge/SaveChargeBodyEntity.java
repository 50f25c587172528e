/*
 * Request body for saving a top-up: four values set once in the constructor and written by Gson,
 * with no getters.
 */
package com.renlelin.data.entity.charge;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SaveChargeBodyEntity implements BaseEntity {

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;

    @SerializedName("price")
    private Long price;

    @SerializedName("topupType")
    private String topupType;

    /**
     * Takes no unique id, unlike SaveTopUpEntity, and under Gson's default settings any null
     * argument is left out of the written JSON.
     */
    public SaveChargeBodyEntity(String mobileNo, String mobileOperatorType, Long price, String topupType) {
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
    }
}

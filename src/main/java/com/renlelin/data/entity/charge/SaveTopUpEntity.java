/*
 * Immutable value holding a top-up to save. The constructor sets its five fields once and the
 * getters read them back. Its type is the TopUpType enum rather than a string or a nested object,
 * and it carries the unique id that SaveChargeBodyEntity lacks.
 */
package com.renlelin.data.entity.charge;

import com.renlelin.data.entity.BaseEntity;
import com.renlelin.domain.model.charge.TopUpType;
import com.google.gson.annotations.SerializedName;

public class SaveTopUpEntity implements BaseEntity {

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;

    @SerializedName("price")
    private Long price;

    /**
     * An enum, which Gson reads and writes as a JSON string; a string not matching any constant
     * deserializes to null.
     */
    @SerializedName("topupType")
    private TopUpType topupType;

    @SerializedName("topupUniqueId")
    private String topupUniqueId;

    /**
     * No field is checked for null; every argument is stored exactly as passed.
     */
    public SaveTopUpEntity(String mobileNo, String mobileOperatorType, Long price, TopUpType topupType, String topupUniqueId) {
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
        this.topupUniqueId = topupUniqueId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileOperatorType() {
        return mobileOperatorType;
    }

    public Long getPrice() {
        return price;
    }

    /**
     * Returns the enum itself, so callers can switch on it without parsing a string.
     */
    public TopUpType getTopupType() {
        return topupType;
    }

    public String getTopupUniqueId() {
        return topupUniqueId;
    }
}

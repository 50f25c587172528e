/*
 * One saved top-up in a flat shape: all six values, including both topup type fields, are
 * top-level JSON properties that Gson fills directly. There is no constructor or setter, so
 * instances come only from deserialization.
 */
package com.renlelin.data.entity.charge;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class FlatTypeSavedChargeEntity implements BaseEntity {

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;

    /**
     * Boxed Long, so a missing price reads as null rather than zero.
     */
    @SerializedName("price")
    private Long price;

    /**
     * A plain string here, with its companion name in topupTypeNameFa as a sibling field instead
     * of a nested object.
     */
    @SerializedName("topupType")
    private String topupType;

    @SerializedName("topupTypeNameFa")
    private String topupTypeNameFa;

    /**
     * Read as a string and exposed unchanged through getTopupUniqueId.
     */
    @SerializedName("topupUniqueId")
    private String topupUniqueId;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileOperatorType() {
        return mobileOperatorType;
    }

    public Long getPrice() {
        return price;
    }

    public String getTopupType() {
        return topupType;
    }

    public String getTopupTypeNameFa() {
        return topupTypeNameFa;
    }

    public String getTopupUniqueId() {
        return topupUniqueId;
    }
}

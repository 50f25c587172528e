/*
 * A saved top-up whose type is a nested TopUpTypeEntity. It adds a local Long id that has no
 * SerializedName and can be changed after construction through setId. The other values are fixed
 * once the constructor or Gson sets them, and are read through getters.
 */
package com.renlelin.data.entity.charge;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class SavedChargeEntity implements BaseEntity {

    /**
     * Lacks a SerializedName, so Gson matches it by the plain field name id under its default
     * naming.
     */
    private Long id;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;

    @SerializedName("price")
    private Long price;

    /**
     * Holds an object with farsiName and name, unlike FlatTypeSavedChargeEntity, where topupType is a
     * string.
     */
    @SerializedName("topupType")
    private TopUpTypeEntity topupType;

    @SerializedName("topupUniqueId")
    private String topupUniqueId;

    /**
     * Takes no id argument, so a caller that needs one assigns it afterwards with setId.
     */
    public SavedChargeEntity(String mobileNo, String mobileOperatorType, Long price, TopUpTypeEntity topupType, String topupUniqueId) {
        this.id = id;
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
        this.topupUniqueId = topupUniqueId;
    }

    /**
     * Returns the nested object; callers read farsiName or name from it and must handle null when
     * the key was absent.
     */
    public TopUpTypeEntity getTopupType() {
        return topupType;
    }

    public Long getId() {
        return id;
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

    public String getTopupUniqueId() {
        return topupUniqueId;
    }

    /**
     * The only mutator in the class; every other field keeps the value set at construction or
     * deserialization.
     */
    public void setId(Long id) {
        this.id = id;
    }
}

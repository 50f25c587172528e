/*
 * Mutable purchase model with the same fields, JSON keys and accessors as PackageEntity: prices
 * with and without VAT, description, numeric and text duration, operator and package type, title,
 * mobile number, mobile operator type and unique id, plus an id. Gson fills annotated fields by
 * their keys and the others by field name, and every field can be changed through its setter after
 * construction or loading.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PurchasePackage implements BaseEntity {

    /**
     * Has no SerializedName, so Gson maps it under the field name id; neither constructor takes an
     * id, so it is null until setId or deserialization sets it.
     */
    private Long id;
    @SerializedName("cost")
    private Long cost;
    @SerializedName("costWithVat")
    private Long costWithVat;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private Long duration;
    /**
     * Unannotated, so Gson uses durationFa as its key; it is a separate string beside the numeric
     * duration, and nothing here derives one from the other.
     */
    private String durationFa;

    @SerializedName("operatorType")
    private String operatorType;
    @SerializedName("packageId")
    private String packageId;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("title")
    private String title;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;
    /**
     * The mobileNo, mobileOperatorType and uniqueId accessors come first in the class, ahead of
     * the constructors and the package accessors.
     */
    @SerializedName("uniqueId")
    private String uniqueId;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileOperatorType() {
        return mobileOperatorType;
    }

    public void setMobileOperatorType(String mobileOperatorType) {
        this.mobileOperatorType = mobileOperatorType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Leaves every field null so Gson or the setters can fill it.
     */
    public PurchasePackage() {
    }

    /**
     * Takes the same twelve values in the same order as the PackageEntity constructor, so a
     * package's getters can be passed straight through; id is not among the parameters and is left
     * null.
     */
    public PurchasePackage(Long cost, Long costWithVat, String description, Long duration, String durationFa, String operatorType,
                           String packageId, String packageType, String title, String mobileNo, String mobileOperatorType, String uniqueId) {
        this.id = id;
        this.cost = cost;
        this.costWithVat = costWithVat;
        this.description = description;
        this.duration = duration;
        this.durationFa = durationFa;
        this.operatorType = operatorType;
        this.packageId = packageId;
        this.packageType = packageType;
        this.title = title;
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.uniqueId = uniqueId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCost() {
        return cost;
    }

    public Long getCostWithVat() {
        return costWithVat;
    }

    public String getDescription() {
        return description;
    }

    public Long getDuration() {
        return duration;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Every setter overwrites its field with no checks, so null values are accepted.
     */
    public void setCost(Long cost) {
        this.cost = cost;
    }

    public void setCostWithVat(Long costWithVat) {
        this.costWithVat = costWithVat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDurationFa() {
        return durationFa;
    }

    public void setDurationFa(String durationFa) {
        this.durationFa = durationFa;
    }
}

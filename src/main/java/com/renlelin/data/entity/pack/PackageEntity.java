/*
 * Mutable model of one internet package: price with and without VAT, description, duration,
 * operator and package type, title, and the mobile number, mobile operator type and unique id it
 * goes with. Gson fills it through the SerializedName keys, and every field has a public getter
 * and setter, so an object can be built by hand, loaded from a response or changed after loading.
 */
package com.renlelin.data.entity.pack;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class PackageEntity implements BaseEntity {

    /**
     * Has no SerializedName but is still mapped by Gson under the key id; neither constructor sets
     * it, so it stays null until setId or deserialization fills it.
     */
    private Long id;
    @SerializedName("cost")
    private Long cost;
    /**
     * cost and costWithVat are kept as received; neither is computed from the other here.
     */
    @SerializedName("costWithVat")
    private Long costWithVat;
    @SerializedName("description")
    private String description;
    @SerializedName("duration")
    private Long duration;
    /**
     * Unannotated, so its JSON key is the field name; it is held apart from the numeric duration,
     * and nothing here converts one into the other.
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
    /**
     * SavePackageRequestEntity sends the same mobileNo and mobileOperatorType keys together with
     * packageId.
     */
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("mobileOperatorType")
    private String mobileOperatorType;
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
     * Copies all twelve arguments in order; id is not a parameter and stays null.
     */
    public PackageEntity(Long cost, Long costWithVat, String description, Long duration,
                         String durationFa, String operatorType, String packageId,
                         String packageType, String title, String mobileNo,
                         String mobileOperatorType, String uniqueId) {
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

    /**
     * Leaves every field null, to be filled through the setters or by Gson.
     */
    public PackageEntity() {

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

/*
 * Carries one package's pricing, description and type fields, plus purchase details: mobile
 * number, mobile operator type and a unique id. Every value arrives through the constructor and
 * nothing is set later. The getters for mobileNo and uniqueId sit above the field declarations,
 * but they read the same fields as the rest.
 */
package com.renlelin.domain.model.pack;

import com.renlelin.domain.model.BaseDomainModel;

public class PackageResponse implements BaseDomainModel {
    public String getMobileNo() {
        return mobileNo;
    }

    public String getUniqueId() {
        return uniqueId;
    }
    /**
     * Both amounts are boxed Longs, so either may be null; unboxing one without a check throws
     * NullPointerException.
     */
    private Long cost;
    private Long costWithVat;
    private String description;
    private String durationFa;
    private String operatorType;
    private String packageId;
    private String packageType;
    private String title;
    //purchase
    private String mobileNo;
    private String mobileOperatorType;
    private String uniqueId;
    /**
     * Nine String parameters follow the two Longs, so a call with two strings swapped still
     * compiles. Pass them in this order: cost, costWithVat, description, durationFa, operatorType,
     * packageId, packageType, title, mobileNo, mobileOperatorType, uniqueId.
     */
    public PackageResponse(Long cost, Long costWithVat, String description, String durationFa, String operatorType, String packageId, String packageType, String title, String mobileNo, String mobileOperatorType, String uniqueId) {
        this.cost = cost;
        this.costWithVat = costWithVat;
        this.description = description;
        this.durationFa = durationFa;
        this.operatorType = operatorType;
        this.packageId = packageId;
        this.packageType = packageType;
        this.title = title;
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.uniqueId=uniqueId;
    }

    public Long getCostWithVat() {
        return costWithVat;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the durationFa field, but under the name getDuration rather than a name matching the
     * field.
     */
    public String getDuration() {
        return durationFa;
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
}

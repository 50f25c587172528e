/*
 * Bundles a package id, a mobile operator type and a mobile number, set once through the
 * constructor and exposed only by getters.
 */
package com.renlelin.domain.model.pack;

import com.renlelin.domain.model.BaseDomainModel;

public class SavePurchaseBody implements BaseDomainModel {

    private String packageId;

    private String mobileOperatorType;

    private String mobileNo;

    /**
     * All three parameters are Strings, so argument order is the only thing keeping packageId,
     * mobileOperatorType and mobileNo apart.
     */
    public SavePurchaseBody (String packageId, String mobileOperatorType, String mobileNo) {
        this.packageId = packageId;
        this.mobileOperatorType = mobileOperatorType;
        this.mobileNo = mobileNo;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getMobileOperatorType() {
        return mobileOperatorType;
    }


    public String getMobileNo() {
        return mobileNo;
    }


}

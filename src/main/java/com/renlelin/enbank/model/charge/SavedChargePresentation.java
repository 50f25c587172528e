/*
 * Holds one saved charge for display as a PresentationModel: mobile number, operator as a string,
 * price, topup type and topup id. All five values are given at construction and can be replaced
 * through setters. Nothing here checks them, so any may be null.
 */
package com.renlelin.enbank.model.charge;

import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class SavedChargePresentation implements PresentationModel {
    private String mobileNo;
    private String mobileOperatorType;
    /**
     * Boxed Long, so unboxing a missing price into a long throws NullPointerException.
     */
    private Long price;
    private TopupType topupType;
    private String topupUniqueId;

    /**
     * Values are stored as given. The three String parameters (first, second and last) can be
     * swapped by a caller without a compile error.
     */
    public SavedChargePresentation(String mobileNo, String mobileOperatorType, Long price, TopupType topupType, String topupUniqueId) {
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
        this.topupUniqueId = topupUniqueId;
    }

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

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public TopupType getTopupType() {
        return topupType;
    }

    public void setTopupType(TopupType topupType) {
        this.topupType = topupType;
    }

    public String getTopupUniqueId() {
        return topupUniqueId;
    }

    public void setTopupUniqueId(String topupUniqueId) {
        this.topupUniqueId = topupUniqueId;
    }
}

/*
 * Holds one saved top-up charge for the view: mobile number, operator type, price, top-up type and
 * a unique id. Every field is set once in the constructor and only read afterwards, because there
 * are no setters.
 */
package com.renlelin.enbank.ui.presentaionModel.charge;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class SavedChargePresentation implements PresentationModel {
    private String mobileNo;
    private String mobileOperatorType;
    private Long price;
    private TopUpTypePresentation topupType;
    private String topupUniqueId;

    /**
     * The unique id comes first, ahead of the mobile number, so positional callers must follow
     * this order.
     */
    public SavedChargePresentation(String topupUniqueId, String mobileNo, String mobileOperatorType, Long price, TopUpTypePresentation topupType) {
        this.topupUniqueId = topupUniqueId;
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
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

    public TopUpTypePresentation getTopupType() {
        return topupType;
    }

    public String getTopupUniqueId() {
        return topupUniqueId;
    }

}

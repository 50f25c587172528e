/*
 * Holds one saved mobile top-up: a phone number, an operator type, a price and a TopUpType, plus
 * an optional unique id. Only the two constructors set these values and the getters read them
 * back. There are no setters, so an instance does not change after it is created.
 */
package com.renlelin.domain.model.charge;

import com.renlelin.domain.model.BaseDomainModel;

public class SavedCharge implements BaseDomainModel {
    private String mobileNo;
    private String mobileOperatorType;
    private Long price;
    private TopUpType topupType;
    private String topupUniqueId;

    /**
     * This constructor leaves topupUniqueId null; use the five-argument constructor when the id is
     * known.
     */
    public SavedCharge(String mobileNo, String mobileOperatorType, Long price, TopUpType topupType) {
        this.mobileNo = mobileNo;
        this.mobileOperatorType = mobileOperatorType;
        this.price = price;
        this.topupType = topupType;
    }

    public SavedCharge(String mobileNo, String mobileOperatorType, Long price, TopUpType topupType, String topupUniqueId) {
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

    public TopUpType getTopupType() {
        return topupType;
    }

    public String getTopupUniqueId() {
        return topupUniqueId;
    }
}

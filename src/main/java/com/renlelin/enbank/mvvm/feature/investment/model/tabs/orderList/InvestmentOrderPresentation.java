/*
 * Holds the display data for one fund order: its dates, status, number, units, license details,
 * amount, type and receipt number. All of it is set once through the constructor, and getters
 * expose a subset of it.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InvestmentOrderPresentation implements PresentationModel {

    private String creationDate;
    /**
     * The status is kept in two forms: foStatusName and foStatusValue. Both are read through their
     * own getters.
     */
    private String foStatusName;
    private String foStatusValue;
    private String fundOrderNumber;
    private int fundUnit;
    private String licenseDate;
    /**
     * licenseNumber and orderAmount are boxed Longs and may be null, unlike the primitive int
     * fundUnit.
     */
    private Long licenseNumber;
    private Long orderAmount;
    private String orderDate;
    /**
     * The order type is also stored as a pair: orderType and orderTypeValue.
     */
    private String orderType;
    private String orderTypeValue;
    private String receiptNumber;

    /**
     * Takes twelve positional arguments, many of them adjacent Strings. Swapping two of those
     * still compiles, so callers must keep the declared order.
     */
    public InvestmentOrderPresentation(String creationDate, String foStatusName, String foStatusValue, String fundOrderNumber, int fundUnit, String licenseDate, Long licenseNumber, Long orderAmount, String orderDate, String orderType, String orderTypeValue, String receiptNumber) {
        this.creationDate = creationDate;
        this.foStatusName = foStatusName;
        this.foStatusValue = foStatusValue;
        this.fundOrderNumber = fundOrderNumber;
        this.fundUnit = fundUnit;
        this.licenseDate = licenseDate;
        this.licenseNumber = licenseNumber;
        this.orderAmount = orderAmount;
        this.orderDate = orderDate;
        this.orderType = orderType;
        this.orderTypeValue = orderTypeValue;
        this.receiptNumber = receiptNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFoStatusName() {
        return foStatusName;
    }

    public String getFoStatusValue() {
        return foStatusValue;
    }

    public String getFundOrderNumber() {
        return fundOrderNumber;
    }

    public int getFundUnit() {
        return fundUnit;
    }

    public Long getOrderAmount() {
        return orderAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }
}

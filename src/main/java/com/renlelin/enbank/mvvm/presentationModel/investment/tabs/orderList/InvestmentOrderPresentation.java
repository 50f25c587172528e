/*
 * Immutable view model for one investment order row. It holds dates and statuses as strings, the
 * amount and license number as nullable Longs, and the fund unit as a plain int. Every value is
 * set once by the constructor and never changed. Only the status, type, amount, unit, order number
 * and creation date have getters for readers of this object.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.orderList;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class InvestmentOrderPresentation implements PresentationModel {

    private String creationDate;
    private String foStatusName;
    private String foStatusValue;
    private String fundOrderNumber;
    private int fundUnit;
    private String licenseDate;
    private Long licenseNumber;
    private Long orderAmount;
    private String orderDate;
    private String orderType;
    private String orderTypeValue;
    private String receiptNumber;

    /**
     * Arguments are stored as given with no checks, so null strings or Longs pass straight through
     * to the getters.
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

/*
 * Describes one fund order with read-only values. These are three dates kept as strings, a status
 * name and value, an order number, a unit count, a license number, an order amount, an order type
 * and value, and a receipt number. The constructor takes all twelve in field order.
 */
package com.renlelin.domain.model.investment.tabs;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class InvestmentOrder implements BaseDomainModel {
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
}

/*
 * A mutable filter built through setters. It holds a fund unique id, an order type, boxed from and
 * to dates, and a foStatusValue; each stays null until set.
 */
package com.renlelin.domain.model.investment.tabs;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvestmentOrderRequest implements BaseDomainModel {
    private String fundUniqueId;
    private String orderType;
    private Long fromDate;
    private Long toDate;
    private String foStatusValue;
}

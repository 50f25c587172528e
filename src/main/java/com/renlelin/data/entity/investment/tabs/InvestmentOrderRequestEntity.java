/*
 * Plain holder for order filters: a fund id, from/to dates, an order type and a status value.
 */
package com.renlelin.data.entity.investment.tabs;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class InvestmentOrderRequestEntity {
    private String fundUniqueId;
    private Long fromDate;
    private Long toDate;
    private String orderType;
    private String foStatusValue;
}

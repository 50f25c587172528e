/*
 * Converts a domain investment order request into its data-layer entity by copying five values
 * across unchanged.
 */
package com.renlelin.data.mapper.investment.tabs;

import com.renlelin.data.entity.investment.tabs.InvestmentOrderRequestEntity;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;

import javax.inject.Inject;

public class InvestmentOrderRequestMapper {

    @Inject
    public InvestmentOrderRequestMapper() {
    }

    /**
     * Passes fund id, from date, to date, order type and status value in the entity constructor's
     * argument order. A null request throws NullPointerException at the first getter.
     */
    public InvestmentOrderRequestEntity toEntity(InvestmentOrderRequest request) {
        return new InvestmentOrderRequestEntity(request.getFundUniqueId(), request.getFromDate(), request.getToDate(),
                request.getOrderType(), request.getFoStatusValue());
    }
}

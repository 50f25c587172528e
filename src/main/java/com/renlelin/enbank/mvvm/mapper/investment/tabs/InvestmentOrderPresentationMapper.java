/*
 * Converts investment order domain data into presentation models. The single-order toPresentation
 * copies twelve fields by position into an InvestmentOrderPresentation. The list overload applies
 * it to each order of an InvestmentOrderList and wraps the results in an
 * InvestmentRequestListPresentation. The class is marked @Singleton and has no fields, so one
 * instance can serve every caller.
 */
package com.renlelin.enbank.mvvm.mapper.investment.tabs;

import com.renlelin.domain.model.investment.tabs.InvestmentOrder;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentRequestListPresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InvestmentOrderPresentationMapper implements PresentationLayerMapper<InvestmentOrderPresentation, InvestmentOrder> {

    @Inject
    public InvestmentOrderPresentationMapper() {
    }

    @Override
    public InvestmentOrderPresentation toPresentation(InvestmentOrder from) {
        // Arguments follow the InvestmentOrderPresentation constructor's parameter order, so any
        // reorder there must be mirrored here.
        return new InvestmentOrderPresentation(from.getCreationDate(), from.getFoStatusName(), from.getFoStatusValue(), from.getFundOrderNumber(),
                from.getFundUnit(), from.getLicenseDate(), from.getLicenseNumber(), from.getOrderAmount(), from.getOrderDate(), from.getOrderType(),
                from.getOrderTypeValue(), from.getReceiptNumber());
    }

    public InvestmentRequestListPresentation toPresentation(InvestmentOrderList from) {
        List<InvestmentOrderPresentation> investmentOrderPresentationList = new ArrayList<>();
        // Produces one presentation per order, in input order.
        for (InvestmentOrder investmentOrder : from.getInvestmentOrderList()) {
            investmentOrderPresentationList.add(toPresentation(investmentOrder));
        }
        return new InvestmentRequestListPresentation(investmentOrderPresentationList);
    }

    @Override
    public InvestmentOrder toDomain(InvestmentOrderPresentation from) {
        return null;
    }
}

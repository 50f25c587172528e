/*
 * Wraps the list of fund order presentations as one object.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList;

import java.util.List;

public class InvestmentRequestListPresentation {

    private List<InvestmentOrderPresentation> investmentOrderPresentationList;

    /**
     * Stores the given list reference unchanged, so later changes to that list show through the
     * getter.
     */
    public InvestmentRequestListPresentation(List<InvestmentOrderPresentation> investmentOrderPresentationList) {
        this.investmentOrderPresentationList = investmentOrderPresentationList;
    }

    public List<InvestmentOrderPresentation> getInvestmentOrderPresentationList() {
        return investmentOrderPresentationList;
    }
}

/*
 * Wraps the order row models of one request list so they travel as one object.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.orderList;

import java.util.List;

public class InvestmentRequestListPresentation{

    private List<InvestmentOrderPresentation> investmentOrderPresentationList;

    /**
     * The list reference is kept, not copied, so later changes by the caller show up through the
     * getter.
     */
    public InvestmentRequestListPresentation(List<InvestmentOrderPresentation> investmentOrderPresentationList) {
        this.investmentOrderPresentationList = investmentOrderPresentationList;
    }

    public List<InvestmentOrderPresentation> getInvestmentOrderPresentationList() {
        return investmentOrderPresentationList;
    }
}

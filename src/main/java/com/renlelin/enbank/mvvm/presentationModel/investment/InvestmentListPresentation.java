/*
 * Holds the list of investment presentations passed at construction and returns that same list
 * reference. Unlike its items, it does not implement PresentationModel.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment;

import java.util.List;

public class InvestmentListPresentation {

    private List<InvestmentPresentation> investmentPresentationList;

    /**
     * Stores the list without copying it or checking it for null.
     */
    public InvestmentListPresentation(List<InvestmentPresentation> investmentPresentationList) {
        this.investmentPresentationList = investmentPresentationList;
    }

    public List<InvestmentPresentation> getInvestmentPresentationList() {
        return investmentPresentationList;
    }
}

/*
 * Wraps a list of investment presentation models in one object; the constructor keeps the list it
 * is given, and the getter returns that same reference.
 */
package com.renlelin.enbank.mvvm.feature.investment.model;

import java.util.List;

public class InvestmentListPresentation {

    private List<InvestmentPresentation> investmentPresentationList;

    public InvestmentListPresentation(List<InvestmentPresentation> investmentPresentationList) {
        this.investmentPresentationList = investmentPresentationList;
    }

    public List<InvestmentPresentation> getInvestmentPresentationList() {
        return investmentPresentationList;
    }
}

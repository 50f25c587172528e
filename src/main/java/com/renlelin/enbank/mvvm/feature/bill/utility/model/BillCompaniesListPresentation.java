/*
 * Holds a list of bill company items as a presentation model.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.model;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class BillCompaniesListPresentation implements PresentationModel {
    private List<BillCompaniesItemPresentation> billCompanies;

    public BillCompaniesListPresentation(List<BillCompaniesItemPresentation> billCompanies) {
        this.billCompanies = billCompanies;
    }

    /**
     * Returns the same list that was passed in, so changes the caller makes to it show here too.
     */
    public List<BillCompaniesItemPresentation> getBillCompanies() {
        return billCompanies;
    }

}

/*
 * Wraps the list of bill companies for the view. The constructor stores the given list reference,
 * and getBillCompanies returns it unchanged.
 */
package com.renlelin.enbank.ui.presentaionModel.bill.companies;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class BillCompaniesListPresentation implements PresentationModel {
    private List<BillCompaniesItemPresentation> billCompanies;

    public BillCompaniesListPresentation(List<BillCompaniesItemPresentation> items) {
        this.billCompanies = items;
    }

    public List<BillCompaniesItemPresentation> getBillCompanies() {
        return billCompanies;
    }
}

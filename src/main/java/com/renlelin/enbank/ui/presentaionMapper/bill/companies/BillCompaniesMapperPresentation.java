/*
 * Maps bill-company domain data to presentation models. One company becomes an item holding its
 * code and company name, and the list overload runs that over every company and wraps the result
 * in a BillCompaniesListPresentation.
 */
package com.renlelin.enbank.ui.presentaionMapper.bill.companies;

import com.renlelin.domain.model.bill.companies.BillCompaniesItem;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.bill.companies.BillCompaniesItemPresentation;
import com.renlelin.enbank.ui.presentaionModel.bill.companies.BillCompaniesListPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillCompaniesMapperPresentation implements PresentationLayerMapper<BillCompaniesItemPresentation, BillCompaniesItem> {

    @Inject
    public BillCompaniesMapperPresentation() {
    }

    @Override
    public BillCompaniesItem toDomain(BillCompaniesItemPresentation data) {
        return null;
    }

    /**
     * Only the code and the company name carry over.
     */
    @Override
    public BillCompaniesItemPresentation toPresentation(BillCompaniesItem data) {
        return new BillCompaniesItemPresentation(data.getCode(), data.getCompanyName());
    }

    /**
     * Reads data.getBillCompanies() once and keeps its order; an empty source gives an empty list.
     */
    public BillCompaniesListPresentation toPresentation(BillCompaniesList data) {
        List<BillCompaniesItemPresentation> list = new ArrayList<>();
        for (BillCompaniesItem billCompanies : data.getBillCompanies()) {
            list.add(toPresentation(billCompanies));
        }
        return new BillCompaniesListPresentation(list);
    }
}

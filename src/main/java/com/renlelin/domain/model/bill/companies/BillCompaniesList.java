/*
 * Wraps a list of BillCompaniesItem values as a BaseDomainModel; the constructor sets the list
 * once and a single getter returns it.
 */
package com.renlelin.domain.model.bill.companies;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class BillCompaniesList implements BaseDomainModel {
    /**
     * The list is stored without a null check, so a null passed to the constructor comes back from
     * getBillCompanies.
     */
    private List<BillCompaniesItem> billCompanies;

    public BillCompaniesList(List<BillCompaniesItem> billCompanies) {
        this.billCompanies = billCompanies;
    }

    public List<BillCompaniesItem> getBillCompanies() {
        return billCompanies;
    }
}

/*
 * Loads the list of bill companies from an online data source and converts the result to the
 * domain BillCompaniesList with BillCompaniesMapper, with no caching involved.
 */
package com.renlelin.data.repository.bill.companies;

import com.renlelin.data.datasource.billcompany.BillCompaniesOnlineDataSource;
import com.renlelin.data.mapper.billCompanies.BillCompaniesMapper;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.domain.repository.bill.companies.BillCompaniesRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class BillCompaniesDataRepository implements BillCompaniesRepository {
    private final BillCompaniesOnlineDataSource onlineDataSource;
    private final BillCompaniesMapper mapper;

    @Inject
    public BillCompaniesDataRepository(BillCompaniesOnlineDataSource onlineDataSource, BillCompaniesMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.mapper = mapper;
    }

    /**
     * Emits one mapped list, or passes on the online source's error unchanged, since no fallback
     * is attached.
     */
    @Override
    public Single<BillCompaniesList> getBillCompanies() {
        return onlineDataSource.getBillCompanies()
                .map(mapper::toDomain);
    }
}

package com.renlelin.data.mapper.billCompanies;

import com.renlelin.data.entity.billCompanies.BillCompaniesItemEntity;
import com.renlelin.data.entity.billCompanies.BillCompaniesLisEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.bill.companies.BillCompaniesItem;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillCompaniesMapper implements DataLayerMapper<BillCompaniesItemEntity, BillCompaniesItem> {
    @Inject
    public BillCompaniesMapper() {
        //do nothing
    }

    @Override
    public BillCompaniesItem toDomain(BillCompaniesItemEntity entity) {
        return new BillCompaniesItem(entity.getCode(), entity.getCompanyName());
    }

    /**
     * Keeps the input order; an empty company list yields a BillCompaniesList holding an empty
     * list. A null list from getBillCompanies throws in the loop.
     */
    public BillCompaniesList toDomain(BillCompaniesLisEntity entity) {

        List<BillCompaniesItem> list = new ArrayList<>();
        for (BillCompaniesItemEntity item : entity.getBillCompanies()) {
            list.add(toDomain(item));
        }

        BillCompaniesList billCompaniesList = new BillCompaniesList(list);

        return billCompaniesList;
    }

    @Override
    public BillCompaniesItemEntity toEntity(BillCompaniesItem item) {
        return null;
    }
}

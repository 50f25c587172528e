/*
 * Gets the bill company list from the network by forwarding to the Retrofit interface that the
 * inherited getService() returns. The Single is passed through as is, so it gives exactly one list
 * or an error, as decided by that interface.
 */
package com.renlelin.data.network.api.billcompany;

import com.renlelin.data.datasource.billcompany.BillCompaniesOnlineDataSource;
import com.renlelin.data.entity.billCompanies.BillCompaniesLisEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.BillCompaniesRetrofitService;

import io.reactivex.Single;

import javax.inject.Inject;

public class BillCompaniesApiService extends AbstractService<BillCompaniesRetrofitService> implements BillCompaniesOnlineDataSource {

    @Inject
    public BillCompaniesApiService(){
        super(BillCompaniesRetrofitService.class);
    }

    @Override
    public Single<BillCompaniesLisEntity> getBillCompanies() {
        return this.getService().getBillCompanies();
    }
}

/*
 * Online bank data source that forwards the bank list request to a Retrofit service built from
 * BankRetrofitService.
 */
package com.renlelin.data.network.api.bank;

import com.renlelin.data.datasource.bank.BankOnlineDataSource;
import com.renlelin.data.entity.bank.BankListEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.BankRetrofitService;

import io.reactivex.Single;

import javax.inject.Inject;

public class BankApiService extends AbstractService<BankRetrofitService> implements BankOnlineDataSource {

    @Inject
    public BankApiService() {
        // Only records the interface class. The Retrofit service exists only after setRetrofit has
        // run.
        super(BankRetrofitService.class);
    }

    @Override
    public Single<BankListEntity> getBankList() {
        // Returns the Retrofit Single directly, with no mapping or error handling added.
        return getService().getBankList();
    }
}

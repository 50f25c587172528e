/*
 * Serves the user's owned cards and deposits for the online source by handing each call straight
 * to the SourceRetrofitService from the inherited getService(). The constructor gives the base
 * class that interface's class. SourceApiService_Factory sets Retrofit on each instance right
 * after building it.
 */
package com.renlelin.data.network.api.source;

import com.renlelin.data.datasource.source.SourceOnlineDataSource;
import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.entity.resource.UserCardEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.SourceRetrofitService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SourceApiService extends AbstractService<SourceRetrofitService> implements SourceOnlineDataSource {

    @Inject
    public SourceApiService() {
        super(SourceRetrofitService.class);
    }

    @Override
    public Observable<List<UserCardEntity>> getUserOwnedCard() {
        // Returns the Retrofit Observable unchanged, so nothing is mapped or cached here.
        return getService().getUserOwnedCards();
    }

    @Override
    public Observable<List<DepositEntity>> getUserOwnedDeposits() {
        return getService().getUserOwnedDeposits();
    }
}

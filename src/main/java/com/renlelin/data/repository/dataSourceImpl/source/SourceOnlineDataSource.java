/*
 * Gets the user's owned cards and deposits from the network. Each method returns the reactive call
 * made by the inherited service field, unchanged and uncached. The constructor hands the
 * authorization manager and the SourceRetrofitService class to AbstractService.
 */
package com.renlelin.data.repository.dataSourceImpl.source;

import com.renlelin.data.entity.resource.DepositEntity;
import com.renlelin.data.entity.resource.UserCardEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.SourceRetrofitService;
import com.renlelin.data.repository.dataSource.source.SourceDataSource;

import io.reactivex.Observable;

import java.util.List;

public class SourceOnlineDataSource extends AbstractService<SourceRetrofitService> implements SourceDataSource {

    public SourceOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, SourceRetrofitService.class);
    }

    @Override
    public Observable<List<UserCardEntity>> getUserOwnedCard() {
        // The service method is plural while this one is singular; both return the full list of
        // owned cards.
        return service.getUserOwnedCards();
    }

    @Override
    public Observable<List<DepositEntity>> getUserOwnedDeposits() {
        return service.getUserOwnedDeposits();
    }

}

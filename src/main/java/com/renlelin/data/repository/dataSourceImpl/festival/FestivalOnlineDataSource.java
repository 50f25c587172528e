/*
 * Fetches festival items over the network. The constructor passes the authorization manager and
 * the FestivalRetrofitService class to AbstractService, and the single method forwards to the
 * inherited service field.
 */
package com.renlelin.data.repository.dataSourceImpl.festival;

import com.renlelin.data.entity.festival.FestivalEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.FestivalRetrofitService;
import com.renlelin.data.repository.dataSource.festival.FestivalDataSource;

import io.reactivex.Observable;

public class FestivalOnlineDataSource extends AbstractService<FestivalRetrofitService> implements FestivalDataSource {

    public FestivalOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, FestivalRetrofitService.class);
    }

    @Override
    public Observable<FestivalEntity> getFestivalItems() {
        // The service Observable is returned without any transformation.
        return this.service.getFestivalItems();
    }
}

/*
 * Creates festival data sources that all share the one injected AuthorizationManager.
 */
package com.renlelin.data.repository.dataSource.festival;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.festival.FestivalOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;

public class FestivalDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public FestivalDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }


    /**
     * Every call returns a new FestivalOnlineDataSource. This factory keeps no reference to the
     * sources it returns, so callers own each one.
     */
    public FestivalDataSource create(CacheStrategy cacheStrategy, String... dtos) {
        return new FestivalOnlineDataSource(authorizationManager);
    }

}

/*
 * Hands out ETF data sources; every call builds a new online source over the shared authorization
 * manager.
 */
package com.renlelin.data.repository.dataSource.etf;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.etf.EtfOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EtfDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public EtfDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * Any strategy, including CACHE_FIRST or null, yields an online source.
     */
    public EtfDataSource create(CacheStrategy cacheStrategy, String... params) {
        return new EtfOnlineDataSource(authorizationManager);
    }
}

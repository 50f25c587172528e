/*
 * Hands out partner data sources that all share the one injected AuthorizationManager.
 */
package com.renlelin.data.repository.dataSource.partners;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.partners.PartnersOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartnersDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public PartnersDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }


    /**
     * Each call builds a new PartnersOnlineDataSource, and neither the cache strategy nor the
     * extra strings change which source is returned.
     */
    public PartnersDataSource create(CacheStrategy cacheStrategy, String... data) {
        return new PartnersOnlineDataSource(authorizationManager);
    }
}

/*
 * Hands out theme data sources; each create call returns a new ThemeOnlineDataSource built on the
 * AuthorizationManager that was injected once into this factory.
 */
package com.renlelin.data.repository.dataSource.theme;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.them.ThemeOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThemeDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public ThemeDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * The source is new on each call, so callers such as ThemeDataRepository keep no data source
     * between requests.
     */
    public ThemeDataSource create(CacheStrategy cacheStrategy, String... type) {
        return new ThemeOnlineDataSource(authorizationManager);
    }
}

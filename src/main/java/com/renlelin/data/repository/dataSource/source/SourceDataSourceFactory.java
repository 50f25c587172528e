/*
 * Creates source data sources. Each call to create returns a new SourceOnlineDataSource built with
 * the authorization manager kept by this singleton, and the repository calls it once per request.
 */
package com.renlelin.data.repository.dataSource.source;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.source.SourceOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SourceDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public SourceDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    public SourceDataSource create(CacheStrategy strategy, String... id) {
        return new SourceOnlineDataSource(authorizationManager);
    }
}

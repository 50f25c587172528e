/*
 * Creates resource order data sources. Each call to create builds a new
 * ResourceOrderOnlineDataSource around the authorization manager injected into this factory, which
 * itself has no @Singleton scope.
 */
package com.renlelin.data.repository.dataSource.resourceOrder;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.sourceOrder.ResourceOrderOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;

public class ResourceOrderDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public ResourceOrderDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    public ResourceOrderDataSource create(CacheStrategy strategy, String... ids) {
        return new ResourceOrderOnlineDataSource(authorizationManager);
    }
}

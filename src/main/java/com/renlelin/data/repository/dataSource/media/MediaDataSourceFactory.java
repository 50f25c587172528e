/*
 * Hands out online media data sources that all use the single authorization manager held by this
 * factory.
 */
package com.renlelin.data.repository.dataSource.media;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.media.MediaOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaDataSourceFactory {
    private AuthorizationManager authorizationManager;

    @Inject
    public MediaDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }
    public MediaDataSource create(CacheStrategy strategy, String... cachePolicy){
        // A fresh MediaOnlineDataSource is built on every call; only the authorization manager is
        // reused across them.
        return new MediaOnlineDataSource(authorizationManager);
    }
}

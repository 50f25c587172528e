/*
 * Creates constant data sources on demand. CACHE_FIRST yields a new source over the shared
 * injected cache, and every other strategy yields a new network source using the shared
 * authorization manager. Each call returns a fresh object, so instances are never reused across
 * calls.
 */
package com.renlelin.data.repository.dataSource.constant;

import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.constant.ConstantCacheDataSource;
import com.renlelin.data.repository.dataSourceImpl.constant.ConstantOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConstantDataSourceFactory {

    private AuthorizationManager authorizationManager;
    private ConstantCache constantCache;

    @Inject
    public ConstantDataSourceFactory(AuthorizationManager authorizationManager,
                                     ConstantCache constantCache) {
        this.authorizationManager = authorizationManager;
        this.constantCache = constantCache;
    }

    /**
     * A null strategy, like ONLINE_FIRST, fails the equality test and yields the online source.
     */
    public ConstantDataSource create(CacheStrategy cacheStrategy, String... params) {
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return createCacheDataStore();
        } else {
            return createOnlineDataStore();
        }
    }

    private ConstantDataSource createOnlineDataStore() {

        return new ConstantOnlineDataSource(authorizationManager);
    }

    private ConstantDataSource createCacheDataStore() {
        return new ConstantCacheDataSource(constantCache);
    }
}

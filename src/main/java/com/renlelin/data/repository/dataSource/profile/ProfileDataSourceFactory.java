/*
 * Hands out profile data sources that all share the one injected AuthorizationManager.
 */
package com.renlelin.data.repository.dataSource.profile;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.profile.ProfileOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public ProfileDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * A new ProfileOnlineDataSource is built on every call, and the cache strategy and extra
     * strings do not affect which source is returned.
     */
    public ProfileDataSource create(CacheStrategy cacheStrategy, String... data) {
        return new ProfileOnlineDataSource(authorizationManager);
    }

}

/*
 * Supplies UserDataRepository with user data sources; each create call returns a new
 * UserOnlineDataSource built around the AuthorizationManager that was injected once into this
 * factory.
 */
package com.renlelin.data.repository.dataSource.user;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.user.UserOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public UserDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * Declared to return the UserDataSource interface, so the repository depends only on that
     * contract.
     */
    public UserDataSource create(CacheStrategy cacheStrategy, String... type) {
        return new UserOnlineDataSource(authorizationManager);
    }
}

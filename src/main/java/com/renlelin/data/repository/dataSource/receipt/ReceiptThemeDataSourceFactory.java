/*
 * Hands out receipt theme data sources. Every call to create returns a new
 * ReceiptThemeOnlineDataSource built with the authorization manager held by this singleton.
 */
package com.renlelin.data.repository.dataSource.receipt;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.receipt.ReceiptThemeOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReceiptThemeDataSourceFactory {
    private AuthorizationManager authorizationManager;

    @Inject
    public ReceiptThemeDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * Returns a new instance on each call rather than reusing one.
     */
    public ReceiptThemeDataSource create(CacheStrategy strategy, String... id) {
        return new ReceiptThemeOnlineDataSource(authorizationManager);
    }
}

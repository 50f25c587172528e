/*
 * Hands out data sources for deleting user transactions and for the related count call; each
 * create call returns a new DeleteTransactionOnlineDataSource over the injected
 * AuthorizationManager.
 */
package com.renlelin.data.repository.dataSource.transaction;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.transaction.DeleteTransactionOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;

public class DeleteTransActionDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public DeleteTransActionDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    /**
     * Returns the interface type, so DeleteTransactionDataRepository depends only on
     * DeleteTransactionDataSource and not on the online class.
     */
    public DeleteTransactionDataSource create(CacheStrategy cacheStrategy, String... type) {
        return new DeleteTransactionOnlineDataSource(authorizationManager);
    }
}

/*
 * A singleton that keeps one AuthorizationManager and passes it to every
 * BankPardakhtOnlineDataSource it creates. All sources built through it therefore share that one
 * manager.
 */
package com.renlelin.data.repository.dataSource.bankPardakht;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.bankPardakht.BankPardakhtOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BankPardakhtDataSourceFactory {
    /**
     * Set once by the injected constructor and never reassigned in this class.
     */
    private AuthorizationManager authorizationManager;

    @Inject
    public BankPardakhtDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    // Always returns the online source; the strategy and params are not used.
    public BankPardakhtDataSource create(CacheStrategy cacheStrategy, String... params) {
        return new BankPardakhtOnlineDataSource(authorizationManager);
    }
}

/*
 * Creates investment data sources that all share the one injected AuthorizationManager.
 */
package com.renlelin.data.repository.dataSource.investment;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.investment.InvestmentOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;

public class InvestmentDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public InvestmentDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }


    /**
     * Every call returns a new InvestmentOnlineDataSource. This factory keeps no reference to the
     * sources it returns, so each repository call works with its own instance.
     */
    public InvestmentDataSource create(CacheStrategy cacheStrategy, String... dtos) {
        return new InvestmentOnlineDataSource(authorizationManager);
    }
}

/*
 * Creates online message data sources that all use the authorization manager this factory holds.
 */
package com.renlelin.data.repository.dataSource.message;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.repository.dataSourceImpl.message.MessageOnlineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessageDataSourceFactory {

    private AuthorizationManager authorizationManager;

    @Inject
    public MessageDataSourceFactory(AuthorizationManager authorizationManager) {
        this.authorizationManager = authorizationManager;
    }

    public MessageDataSource create(CacheStrategy strategy, String... cachePolicy) {
        // A new MessageOnlineDataSource is built per call; the authorization manager is the one
        // object every returned source has in common.
        return new MessageOnlineDataSource(authorizationManager);
    }
}

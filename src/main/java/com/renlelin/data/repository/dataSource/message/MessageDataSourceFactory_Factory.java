/*
 * Builds MessageDataSourceFactory objects from an AuthorizationManager provider, resolving the
 * provider only when an instance is requested.
 */
package com.renlelin.data.repository.dataSource.message;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDataSourceFactory_Factory implements Factory<MessageDataSourceFactory> {
    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public MessageDataSourceFactory_Factory(Provider<AuthorizationManager> authorizationManagerProvider) {
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    @Override
    public MessageDataSourceFactory get() {
        // Each call produces a new factory object holding the manager the provider returns at that
        // moment.
        return provideInstance(authorizationManagerProvider);
    }

    public static MessageDataSourceFactory_Factory create(Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MessageDataSourceFactory_Factory(authorizationManagerProvider);
    }

    /**
     * Static path used by get(); it can also be called directly with any provider to build one
     * factory.
     */
    public static MessageDataSourceFactory provideInstance(Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MessageDataSourceFactory(authorizationManagerProvider.get());
    }
}

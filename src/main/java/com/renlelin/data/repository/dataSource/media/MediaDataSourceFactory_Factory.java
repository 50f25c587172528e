/*
 * Creates MediaDataSourceFactory objects by pulling an AuthorizationManager from the supplied
 * provider.
 */
package com.renlelin.data.repository.dataSource.media;

import com.renlelin.data.network.base.AuthorizationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDataSourceFactory_Factory implements Factory<MediaDataSourceFactory> {
    private final Provider<AuthorizationManager> authorizationManagerProvider;

    public MediaDataSourceFactory_Factory(Provider<AuthorizationManager> authorizationManagerProvider) {
        this.authorizationManagerProvider = authorizationManagerProvider;
    }

    @Override
    public MediaDataSourceFactory get() {
        // Every get() builds a new factory object; the authorization manager it receives is
        // whatever the provider returns at that moment.
        return provideInstance(authorizationManagerProvider);
    }

    /**
     * Static entry point that only stores the provider; nothing is resolved until get() is called.
     */
    public static MediaDataSourceFactory_Factory create(Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MediaDataSourceFactory_Factory(authorizationManagerProvider);
    }

    public static MediaDataSourceFactory provideInstance(Provider<AuthorizationManager> authorizationManagerProvider) {
        return new MediaDataSourceFactory(authorizationManagerProvider.get());
    }
}

/*
 * Builds MenuDataSourceFactory objects around a MenuOfflineDataSource obtained from the given
 * provider.
 */
package com.renlelin.data.repository.dataSource.menu;

import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDataSourceFactory_Factory implements Factory<MenuDataSourceFactory> {
    private final Provider<MenuOfflineDataSource> dataSourceProvider;

    public MenuDataSourceFactory_Factory(Provider<MenuOfflineDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public MenuDataSourceFactory get() {
        // Each call builds a new factory, and that factory keeps the offline source the provider
        // returned for it and reuses it for all of its create calls.
        return provideInstance(dataSourceProvider);
    }

    /**
     * Only stores the provider; nothing is resolved here.
     */
    public static MenuDataSourceFactory_Factory create(Provider<MenuOfflineDataSource> dataSourceProvider) {
        return new MenuDataSourceFactory_Factory(dataSourceProvider);
    }

    public static MenuDataSourceFactory provideInstance(Provider<MenuOfflineDataSource> dataSourceProvider) {
        return new MenuDataSourceFactory(dataSourceProvider.get());
    }
}

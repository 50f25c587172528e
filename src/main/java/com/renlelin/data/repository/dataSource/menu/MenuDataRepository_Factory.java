/*
 * Assembles MenuDataRepository from three providers covering the data source factory, the response
 * mapper and the request mapper.
 */
package com.renlelin.data.repository.dataSource.menu;

import com.renlelin.data.mapper.menu.MenuMapper;
import com.renlelin.data.mapper.menu.MenuRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDataRepository_Factory implements Factory<MenuDataRepository> {
    /**
     * Supplies the factory that picks the menu data source.
     */
    private final Provider<MenuDataSourceFactory> sourceFactoryProvider;

    /**
     * Supplies the mapper from MenuListEntity back to the domain MenuList.
     */
    private final Provider<MenuMapper> menuMapperProvider;

    /**
     * Supplies the mapper turning a domain MenuRequest into the entity the data source expects.
     */
    private final Provider<MenuRequestMapper> menuRequestMapperProvider;

    public MenuDataRepository_Factory(Provider<MenuDataSourceFactory> sourceFactoryProvider,
                                            Provider<MenuMapper> menuMapperProvider,
                                            Provider<MenuRequestMapper> menuRequestMapperProvider) {
        this.sourceFactoryProvider = sourceFactoryProvider;
        this.menuMapperProvider = menuMapperProvider;
        this.menuRequestMapperProvider = menuRequestMapperProvider;
    }

    @Override
    public MenuDataRepository get() {
        // Resolves all three providers on each call and builds a new repository every time.
        return provideInstance(sourceFactoryProvider, menuMapperProvider, menuRequestMapperProvider);
    }

    /**
     * Stores the providers without resolving any of them.
     */
    public static MenuDataRepository_Factory create(Provider<MenuDataSourceFactory> sourceFactoryProvider,
                                                           Provider<MenuMapper> menuMapperProvider,
                                                           Provider<MenuRequestMapper> menuRequestMapperProvider) {
        return new MenuDataRepository_Factory(sourceFactoryProvider, menuMapperProvider, menuRequestMapperProvider);
    }

    /**
     * Provider order here must match the MenuDataRepository constructor: source factory, menu
     * mapper, request mapper.
     */
    public static MenuDataRepository provideInstance(
            Provider<MenuDataSourceFactory> sourceFactoryProvider,
            Provider<MenuMapper> menuMapperProvider,
            Provider<MenuRequestMapper> menuRequestMapperProvider) {
        return new MenuDataRepository(sourceFactoryProvider.get(), menuMapperProvider.get(), menuRequestMapperProvider.get());

    }
}

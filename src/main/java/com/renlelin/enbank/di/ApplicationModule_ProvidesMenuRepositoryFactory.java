/*
 * Yields a MenuRepository by asking ApplicationModule.providesMenuRepository to wrap a
 * MenuDataRepository obtained from a Provider. The sequence is get, then provideInstance, which
 * resolves the provider, then proxyProvidesMenuRepository, which calls the module and null-checks
 * its answer. No result is retained between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.menu.MenuDataRepository;
import com.renlelin.domain.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMenuRepositoryFactory implements Factory<MenuRepository> {

    /**
     * Module whose providesMenuRepository performs the actual construction; the same instance is
     * used for every call to get.
     */
    private final ApplicationModule module;
    private final Provider<MenuDataRepository> menuDataRepositoryProvider;

    public ApplicationModule_ProvidesMenuRepositoryFactory(ApplicationModule module, Provider<MenuDataRepository> menuDataRepositoryProvider) {
        this.module = module;
        this.menuDataRepositoryProvider = menuDataRepositoryProvider;
    }

    @Override
    public MenuRepository get() {
        return provideInstance(module, menuDataRepositoryProvider);
    }

    public static MenuRepository provideInstance(ApplicationModule module, Provider<MenuDataRepository> menuDataRepositoryProvider) {
        // The data repository is fetched only now, once per request.
        return proxyProvidesMenuRepository(module, menuDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesMenuRepositoryFactory create(ApplicationModule module, Provider<MenuDataRepository> menuDataRepositoryProvider) {
        return new ApplicationModule_ProvidesMenuRepositoryFactory(module, menuDataRepositoryProvider);
    }

    public static MenuRepository proxyProvidesMenuRepository(ApplicationModule instance, MenuDataRepository menuDataRepository) {
        // A null return from the module is turned into a NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(instance.providesMenuRepository(menuDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

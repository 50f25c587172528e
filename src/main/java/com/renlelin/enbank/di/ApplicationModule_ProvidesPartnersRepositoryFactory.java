/*
 * Creates a PartnersRepository for Dagger through ApplicationModule.providesPartnersRepository,
 * supplying a PartnersDataRepository taken from a stored provider. Requests go from get through
 * provideInstance, where the provider is queried, to proxyProvidesPartnersRepository, where the
 * module is called and its result null-checked. Each request repeats these steps.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.partners.PartnersDataRepository;
import com.renlelin.domain.repository.PartnersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPartnersRepositoryFactory implements Factory<PartnersRepository> {
    private final ApplicationModule module;

    private final Provider<PartnersDataRepository> partnersDataRepositoryProvider;

    /**
     * Keeps the references as given; a null argument is not rejected here and surfaces only when
     * get is called.
     */
    public ApplicationModule_ProvidesPartnersRepositoryFactory(ApplicationModule module, Provider<PartnersDataRepository> partnersDataRepositoryProvider) {
        this.module = module;
        this.partnersDataRepositoryProvider = partnersDataRepositoryProvider;
    }

    @Override
    public PartnersRepository get() {
        return provideInstance(module, partnersDataRepositoryProvider);
    }

    public static PartnersRepository provideInstance(ApplicationModule module, Provider<PartnersDataRepository> partnersDataRepositoryProvider) {
        // The provider is called once for each request, and its value goes straight to the module
        // method.
        return proxyProvidesPartnersRepository(module, partnersDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesPartnersRepositoryFactory create(ApplicationModule module, Provider<PartnersDataRepository> partnersDataRepositoryProvider) {
        return new ApplicationModule_ProvidesPartnersRepositoryFactory(module, partnersDataRepositoryProvider);
    }

    public static PartnersRepository proxyProvidesPartnersRepository(ApplicationModule instance, PartnersDataRepository partnersRepository) {
        // A null result from providesPartnersRepository becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.providesPartnersRepository(partnersRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

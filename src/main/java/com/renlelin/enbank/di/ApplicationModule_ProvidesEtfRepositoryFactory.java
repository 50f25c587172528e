/*
 * Supplies an EtfRepository to Dagger by resolving an EtfDataRepository from the stored provider
 * and passing it to ApplicationModule.providesEtfRepository. Control runs from get through
 * provideInstance to proxyProvidesEtfRepository, which null-checks the module's result. Nothing is
 * cached here, so each get call repeats the whole chain.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.etf.EtfDataRepository;
import com.renlelin.domain.repository.EtfRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesEtfRepositoryFactory implements Factory<EtfRepository> {

    private final ApplicationModule module;
    private final Provider<EtfDataRepository> etfDataRepositoryProvider;

    public ApplicationModule_ProvidesEtfRepositoryFactory(ApplicationModule module, Provider<EtfDataRepository> etfDataRepositoryProvider) {
        this.module = module;
        this.etfDataRepositoryProvider = etfDataRepositoryProvider;
    }

    @Override
    public EtfRepository get() {
        return provideInstance(module, etfDataRepositoryProvider);
    }

    public static EtfRepository provideInstance(ApplicationModule module, Provider<EtfDataRepository> etfDataRepositoryProvider) {
        // The provider is consulted only at this point, not at construction, so the data
        // repository is resolved afresh on every request.
        return proxyProvidesEtfRepository(module, etfDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesEtfRepositoryFactory create(ApplicationModule module, Provider<EtfDataRepository> etfDataRepositoryProvider) {
        return new ApplicationModule_ProvidesEtfRepositoryFactory(module, etfDataRepositoryProvider);
    }

    public static EtfRepository proxyProvidesEtfRepository(ApplicationModule instance, EtfDataRepository repository) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message instead of handing null to the caller.
        return Preconditions.checkNotNull(instance.providesEtfRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

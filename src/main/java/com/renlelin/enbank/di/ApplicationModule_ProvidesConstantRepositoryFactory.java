/*
 * Produces ConstantRepository by fetching a ConstantDataRepository from its provider and running
 * it through ApplicationModule.providesConstantRepository, which returns it as the domain
 * interface. get(), provideInstance and the proxy form one chain, and each static step can be
 * called on its own. create() builds the factory from a module and a provider. The proxy's null
 * check throws NullPointerException before a null repository can be handed out.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.constant.ConstantDataRepository;
import com.renlelin.domain.repository.ConstantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesConstantRepositoryFactory implements Factory<ConstantRepository> {
    private final ApplicationModule module;

    private final Provider<ConstantDataRepository> constantDataRepositoryProvider;

    public ApplicationModule_ProvidesConstantRepositoryFactory(
            ApplicationModule module,
            Provider<ConstantDataRepository> constantDataRepositoryProvider) {
        this.module = module;
        this.constantDataRepositoryProvider = constantDataRepositoryProvider;
    }

    @Override
    public ConstantRepository get() {
        return provideInstance(module, constantDataRepositoryProvider);
    }

    public static ConstantRepository provideInstance(
            ApplicationModule module,
            Provider<ConstantDataRepository> constantDataRepositoryProvider) {
        // The provider is asked once per call and its result passed straight on, so a second get()
        // on this factory asks it again.
        return proxyProvidesConstantRepository(module, constantDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesConstantRepositoryFactory create(
            ApplicationModule module,
            Provider<ConstantDataRepository> constantDataRepositoryProvider) {
        return new ApplicationModule_ProvidesConstantRepositoryFactory(module, constantDataRepositoryProvider);
    }

    public static ConstantRepository proxyProvidesConstantRepository(
            ApplicationModule instance, ConstantDataRepository constantDataRepository) {
        return Preconditions.checkNotNull(
                instance.providesConstantRepository(constantDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

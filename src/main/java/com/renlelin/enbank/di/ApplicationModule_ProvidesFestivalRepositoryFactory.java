/*
 * Builds a FestivalRepository for Dagger by giving the module's providesFestivalRepository a
 * FestivalDataRepository taken from a Provider. The result is null-checked before it is returned.
 * The module and provider are held as final fields and reused by every get call, and no built
 * repository is remembered between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.festival.FestivalDataRepository;
import com.renlelin.domain.repository.festival.FestivalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesFestivalRepositoryFactory implements Factory<FestivalRepository> {
    private final ApplicationModule module;

    private final Provider<FestivalDataRepository> festivalDataRepositoryProvider;

    /**
     * Only stores the two references, with no null check, so a null module or provider shows up as
     * a NullPointerException on the first get rather than here.
     */
    public ApplicationModule_ProvidesFestivalRepositoryFactory(ApplicationModule module, Provider<FestivalDataRepository> festivalDataRepositoryProvider) {
        this.module = module;
        this.festivalDataRepositoryProvider = festivalDataRepositoryProvider;
    }

    @Override
    public FestivalRepository get() {
        return provideInstance(module, festivalDataRepositoryProvider);
    }

    public static FestivalRepository provideInstance(ApplicationModule module, Provider<FestivalDataRepository> festivalDataRepositoryProvider) {
        return proxyProvidesFestivalRepository(module, festivalDataRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; it resolves nothing, so wiring the graph does not yet
     * build any repository.
     */
    public static ApplicationModule_ProvidesFestivalRepositoryFactory create(ApplicationModule module, Provider<FestivalDataRepository> festivalDataRepositoryProvider) {
        return new ApplicationModule_ProvidesFestivalRepositoryFactory(module, festivalDataRepositoryProvider);
    }

    public static FestivalRepository proxyProvidesFestivalRepository(ApplicationModule instance, FestivalDataRepository festivalDataRepository) {
        return Preconditions.checkNotNull(instance.providesFestivalRepository(festivalDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

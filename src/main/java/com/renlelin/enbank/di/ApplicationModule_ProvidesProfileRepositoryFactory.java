/*
 * Returns a ProfileRepository built by ApplicationModule.providesProfileRepository from a
 * ProfileDataRepository. get delegates to the static provideInstance, which resolves the provider
 * and hands the value to proxyProvidesProfileRepository for the module call and null check.
 * Nothing is cached, so each request walks the same path.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.profile.ProfileDataRepository;
import com.renlelin.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesProfileRepositoryFactory implements Factory<ProfileRepository> {

    private final ApplicationModule module;

    /**
     * Looked up lazily: the ProfileDataRepository is requested only inside provideInstance, once
     * per call.
     */
    private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

    public ApplicationModule_ProvidesProfileRepositoryFactory(ApplicationModule module, Provider<ProfileDataRepository> profileDataRepositoryProvider) {
        this.module = module;
        this.profileDataRepositoryProvider = profileDataRepositoryProvider;
    }

    @Override
    public ProfileRepository get() {
        return provideInstance(module, profileDataRepositoryProvider);
    }

    public static ProfileRepository provideInstance(ApplicationModule module, Provider<ProfileDataRepository> profileDataRepositoryProvider) {
        // The provider's value is passed straight on, with no check of its own; only the module's
        // output is null-checked.
        return proxyProvidesProfileRepository(module, profileDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesProfileRepositoryFactory create(ApplicationModule module, Provider<ProfileDataRepository> profileDataRepositoryProvider) {
        return new ApplicationModule_ProvidesProfileRepositoryFactory(module, profileDataRepositoryProvider);
    }

    public static ProfileRepository proxyProvidesProfileRepository(ApplicationModule instance, ProfileDataRepository profileDataRepository) {
        // Callable directly with a ready ProfileDataRepository, which bypasses the provider; a
        // null module result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.providesProfileRepository(profileDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

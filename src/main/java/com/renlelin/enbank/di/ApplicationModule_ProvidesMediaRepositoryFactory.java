/*
 * Hands Dagger a MediaRepository made by ApplicationModule.providesMediaRepository from a
 * MediaDataRepository. The dependency comes from the stored provider at request time, and a null
 * result from the module is rejected with a NullPointerException. Every get call goes through the
 * same static helpers, and nothing is stored between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.media.MediaDataRepository;
import com.renlelin.domain.repository.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesMediaRepositoryFactory implements Factory<MediaRepository> {

    private final ApplicationModule module;
    private final Provider<MediaDataRepository> mediaDataRepositoryProvider;

    public ApplicationModule_ProvidesMediaRepositoryFactory(ApplicationModule module, Provider<MediaDataRepository> mediaDataRepositoryProvider) {
        this.module = module;
        this.mediaDataRepositoryProvider = mediaDataRepositoryProvider;
    }

    @Override
    public MediaRepository get() {
        // Routes through the static helper so that instance and static callers share one path.
        return provideInstance(module, mediaDataRepositoryProvider);
    }

    public static MediaRepository provideInstance(ApplicationModule module, Provider<MediaDataRepository> mediaDataRepositoryProvider) {
        // Resolving the provider here, inside the call, keeps construction of this factory free of
        // any dependency lookup.
        return proxyProvidesMediaRepository(module, mediaDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesMediaRepositoryFactory create(ApplicationModule module, Provider<MediaDataRepository> mediaDataRepositoryProvider) {
        return new ApplicationModule_ProvidesMediaRepositoryFactory(module, mediaDataRepositoryProvider);
    }

    public static MediaRepository proxyProvidesMediaRepository(ApplicationModule instance, MediaDataRepository repository) {
        // Throws NullPointerException with this message when providesMediaRepository yields null.
        return Preconditions.checkNotNull(instance.providesMediaRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

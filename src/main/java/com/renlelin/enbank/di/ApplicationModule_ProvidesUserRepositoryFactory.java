/*
 * Produces a UserRepository for Dagger by having ApplicationModule.providesUserRepository wrap a
 * UserDataRepository drawn from a provider. get forwards to provideInstance, which resolves the
 * provider and calls proxyProvidesUserRepository, where the module is invoked and its result is
 * null-checked. Each request repeats the chain, with nothing cached.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.user.UserDataRepository;
import com.renlelin.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {

    private final ApplicationModule module;

    /**
     * Provider of the UserDataRepository; it is asked once for each get call.
     */
    private final Provider<UserDataRepository> userDataRepositoryProvider;

    public ApplicationModule_ProvidesUserRepositoryFactory(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
        this.module = module;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
    }

    @Override
    public UserRepository get() {
        return provideInstance(module, userDataRepositoryProvider);
    }

    public static UserRepository provideInstance(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
        // The provider is resolved here at request time, not when the factory is built.
        return proxyProvidesUserRepository(module, userDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesUserRepositoryFactory create(ApplicationModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
        return new ApplicationModule_ProvidesUserRepositoryFactory(module, userDataRepositoryProvider);
    }

    public static UserRepository proxyProvidesUserRepository(ApplicationModule instance, UserDataRepository userDataRepository) {
        // Takes an already-resolved UserDataRepository; a null module result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.providesUserRepository(userDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

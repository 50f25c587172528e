/*
 * Supplies a ResourceOrderRepository, although the factory, proxy and module method names all say
 * ResourceOrderDataRepository. The module's providesResourceOrderDataRepository receives a
 * ResourceOrderDataRepository resolved from the stored provider, and its return value is
 * null-checked before it reaches Dagger. Control always runs from get through provideInstance to
 * the proxy method, and nothing is retained between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.resourceorder.ResourceOrderDataRepository;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesResourceOrderDataRepositoryFactory implements Factory<ResourceOrderRepository> {

    private final ApplicationModule module;

    /**
     * Provider of the ResourceOrderDataRepository that is handed to the module; it is not touched
     * until the first get call.
     */
    private final Provider<ResourceOrderDataRepository> resourceOrderDataRepositoryProvider;

    public ApplicationModule_ProvidesResourceOrderDataRepositoryFactory(ApplicationModule module, Provider<ResourceOrderDataRepository> resourceOrderDataRepositoryProvider) {
        this.module = module;
        this.resourceOrderDataRepositoryProvider = resourceOrderDataRepositoryProvider;
    }

    @Override
    public ResourceOrderRepository get() {
        // Shares the static path, so the null check applies equally to injected and direct
        // callers.
        return provideInstance(module, resourceOrderDataRepositoryProvider);
    }

    public static ResourceOrderRepository provideInstance(ApplicationModule module, Provider<ResourceOrderDataRepository> resourceOrderDataRepositoryProvider) {
        // Calls the provider once per request and passes its value straight through, with no
        // caching in this class.
        return proxyProvidesResourceOrderDataRepository(module, resourceOrderDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesResourceOrderDataRepositoryFactory create(ApplicationModule module, Provider<ResourceOrderDataRepository> resourceOrderDataRepositoryProvider) {
        return new ApplicationModule_ProvidesResourceOrderDataRepositoryFactory(module, resourceOrderDataRepositoryProvider);
    }

    public static ResourceOrderRepository proxyProvidesResourceOrderDataRepository(ApplicationModule instance, ResourceOrderDataRepository resourceOrderDataRepository) {
        // A null return from the module is rejected with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.providesResourceOrderDataRepository(resourceOrderDataRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Produces the ConstantCache interface from a ConstantCacheImpl. get() reads the implementation
 * from its provider and passes it, with the module, to ApplicationModule.providesConstantCache
 * through the null-checked proxy. The static provideInstance and proxy methods let callers take
 * the same path without holding a factory. No instance is kept here, so one shared cache depends
 * on the module method's @Singleton scope.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.cache.constant.ConstantCache;
import com.renlelin.data.cache.constant.ConstantCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesConstantCacheFactory implements Factory<ConstantCache> {
    private final ApplicationModule module;

    private final Provider<ConstantCacheImpl> constantCacheProvider;

    public ApplicationModule_ProvidesConstantCacheFactory(
            ApplicationModule module,
            Provider<ConstantCacheImpl> constantCacheProvider) {
        this.module = module;
        this.constantCacheProvider = constantCacheProvider;
    }

    @Override
    public ConstantCache get() {
        return provideInstance(module, constantCacheProvider);
    }

    public static ConstantCache provideInstance(
            ApplicationModule module,
            Provider<ConstantCacheImpl> constantCacheProvider) {
        return proxyProvidesConstantCache(module, constantCacheProvider.get());
    }

    public static ApplicationModule_ProvidesConstantCacheFactory create(
            ApplicationModule module,
            Provider<ConstantCacheImpl> constantCacheProvider) {
        return new ApplicationModule_ProvidesConstantCacheFactory(module, constantCacheProvider);
    }

    public static ConstantCache proxyProvidesConstantCache(
            ApplicationModule instance, ConstantCacheImpl constantCacheImpl) {
        // Since the module returns its argument, this check only fails if the implementation
        // provider itself yielded null.
        return Preconditions.checkNotNull(
                instance.providesConstantCache(constantCacheImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

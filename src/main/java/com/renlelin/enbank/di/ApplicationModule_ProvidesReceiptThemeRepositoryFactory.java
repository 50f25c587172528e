/*
 * Furnishes a ReceiptThemeRepository by calling ApplicationModule.providesReceiptThemeRepository
 * with a ReceiptThemeDataRepository pulled from a provider. The instance method get only forwards
 * to the static provideInstance, so the provider lookup and the null check happen on every path.
 * The factory keeps no built repository, so each request invokes the module again.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.receipt.ReceiptThemeDataRepository;
import com.renlelin.domain.repository.ReceiptThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesReceiptThemeRepositoryFactory implements Factory<ReceiptThemeRepository> {

    private final ApplicationModule module;

    private final Provider<ReceiptThemeDataRepository> receiptThemeDataRepositoryProvider;

    /**
     * Stores the module and provider without validating them; a null module or provider fails with
     * a NullPointerException on the first get.
     */
    public ApplicationModule_ProvidesReceiptThemeRepositoryFactory(ApplicationModule module, Provider<ReceiptThemeDataRepository> receiptThemeDataRepositoryProvider) {
        this.module = module;
        this.receiptThemeDataRepositoryProvider = receiptThemeDataRepositoryProvider;
    }

    @Override
    public ReceiptThemeRepository get() {
        return provideInstance(module, receiptThemeDataRepositoryProvider);
    }

    public static ReceiptThemeRepository provideInstance(ApplicationModule module, Provider<ReceiptThemeDataRepository> receiptThemeDataRepositoryProvider) {
        // The provider is queried per call, so a provider that returns a new object each time
        // yields a new data repository for each request.
        return proxyProvidesReceiptThemeRepository(module, receiptThemeDataRepositoryProvider.get());
    }

    public static ApplicationModule_ProvidesReceiptThemeRepositoryFactory create(ApplicationModule module, Provider<ReceiptThemeDataRepository> receiptThemeDataRepositoryProvider) {
        return new ApplicationModule_ProvidesReceiptThemeRepositoryFactory(module, receiptThemeDataRepositoryProvider);
    }

    /**
     * If providesReceiptThemeRepository returns null, checkNotNull throws NullPointerException
     * with the message given here.
     */
    public static ReceiptThemeRepository proxyProvidesReceiptThemeRepository(ApplicationModule instance, ReceiptThemeDataRepository receiptThemeRepository) {
        return Preconditions.checkNotNull(instance.providesReceiptThemeRepository(receiptThemeRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger members injector for SavedPurchasePackageListFragment that sets its three @Inject fields.
 * It keeps one Provider for each field and, in injectMembers, takes a value from each provider and
 * assigns it straight to the fragment. The static inject methods let each field be set on its own.
 * They work only because the fragment's fields are package-private and this class is in the same
 * package.
 */
package com.renlelin.enbank.ui.settings.report.internetPackage;

import com.renlelin.domain.interactor.pack.DeletePurchasePackageUseCase;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPurchasePackageListFragment_MembersInjector implements MembersInjector<SavedPurchasePackageListFragment> {
    private Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider;
    private Provider<DeletePurchasePackageUseCase> deletePurchasePackageUseCaseProvider;
    private Provider<AppLogger> loggerProvider;

    public SavedPurchasePackageListFragment_MembersInjector(
            Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider,
            Provider<DeletePurchasePackageUseCase> deletePurchasePackageUseCaseProvider,
            Provider<AppLogger> loggerProvider) {
        this.getSavedPurchasePackageUseCaseProvider = getSavedPurchasePackageUseCaseProvider;
        this.deletePurchasePackageUseCaseProvider = deletePurchasePackageUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Calls get() on every provider for each injection; whether a new object is returned each time
     * depends on how that provider is scoped.
     */
    @Override
    public void injectMembers(SavedPurchasePackageListFragment instance) {
        injectGetSavedPurchasePackageUseCase(instance, getSavedPurchasePackageUseCaseProvider.get());
        injectDeletePurchasePackageUseCase(instance, deletePurchasePackageUseCaseProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Assigns the field directly without any check, so a null argument leaves the fragment's field
     * null.
     */
    public static void injectGetSavedPurchasePackageUseCase(SavedPurchasePackageListFragment instance, GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase) {
        instance.getSavedPurchasePackageUseCase = getSavedPurchasePackageUseCase;
    }

    public static void injectDeletePurchasePackageUseCase(SavedPurchasePackageListFragment instance, DeletePurchasePackageUseCase deletePurchasePackageUseCase) {
        instance.deletePurchasePackageUseCase = deletePurchasePackageUseCase;
    }

    public static void injectLogger(SavedPurchasePackageListFragment instance, AppLogger logger) {
        instance.logger = logger;
    }
}

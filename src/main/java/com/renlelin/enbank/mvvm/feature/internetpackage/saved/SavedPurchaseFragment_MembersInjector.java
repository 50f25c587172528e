/*
 * Fills the two injected fields of SavedPurchaseFragment, the purchase use case and the logger,
 * from providers given at construction. injectMembers asks each provider for a value on every call
 * and writes it through the static helpers, which other injection code can also call to set just
 * one field. The fields are package-private, so these helpers must stay in the fragment's package.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.saved;

import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPurchaseFragment_MembersInjector implements MembersInjector<SavedPurchaseFragment> {
    private Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider;
    private Provider<AppLogger> loggerProvider;

    public SavedPurchaseFragment_MembersInjector(
            Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider,
            Provider<AppLogger> loggerProvider) {
        this.getSavedPurchasePackageUseCaseProvider = getSavedPurchasePackageUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }


    @Override
    public void injectMembers(SavedPurchaseFragment instance) {
        injectGetSavedPurchasePackageUseCase(instance, getSavedPurchasePackageUseCaseProvider.get());
        // Both fields must be set before the fragment's onViewCreated runs, because getList reads
        // them there.
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectGetSavedPurchasePackageUseCase(SavedPurchaseFragment instance, GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase) {
        instance.getSavedPurchasePackageUseCase = getSavedPurchasePackageUseCase;
    }

    public static void injectLogger(SavedPurchaseFragment instance, AppLogger logger) {
        instance.logger = logger;
    }

}

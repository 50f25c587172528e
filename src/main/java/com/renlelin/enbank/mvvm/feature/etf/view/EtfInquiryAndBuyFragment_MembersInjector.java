/*
 * Sets the package-private registerETFUseCase field of EtfInquiryAndBuyFragment from a Provider,
 * either for each instance through injectMembers or directly through the static helper.
 */
package com.renlelin.enbank.mvvm.feature.etf.view;

import com.renlelin.domain.interactor.etf.RegisterETFUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EtfInquiryAndBuyFragment_MembersInjector implements MembersInjector<EtfInquiryAndBuyFragment> {
    private Provider<RegisterETFUseCase> registerETFUseCaseProvider;

    public EtfInquiryAndBuyFragment_MembersInjector(Provider<RegisterETFUseCase> registerETFUseCaseProvider) {
        this.registerETFUseCaseProvider = registerETFUseCaseProvider;
    }

    public static MembersInjector<EtfInquiryAndBuyFragment> create(Provider<RegisterETFUseCase> registerETFUseCaseProvider) {
        return new EtfInquiryAndBuyFragment_MembersInjector(registerETFUseCaseProvider);
    }

    @Override
    public void injectMembers(EtfInquiryAndBuyFragment instance) {
        // Calls provider.get() on every injection, so whether fragments share one use case depends
        // on the provider.
        injectRegisterETFUseCase(instance, registerETFUseCaseProvider.get());
    }

    public static void injectRegisterETFUseCase(EtfInquiryAndBuyFragment instance, RegisterETFUseCase registerETFUseCase) {
        // The field can be written directly because it is package-private and this class is in the
        // same package.
        instance.registerETFUseCase = registerETFUseCase;
    }
}

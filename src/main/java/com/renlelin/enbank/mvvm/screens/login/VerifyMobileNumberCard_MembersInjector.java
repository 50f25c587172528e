/*
 * Sets the card's package-visible validateUserUseCase field from a provider; the application
 * component's inject call in onCreate is what fills it.
 */
package com.renlelin.enbank.mvvm.screens.login;

import com.renlelin.domain.interactor.user.ValidateUserUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyMobileNumberCard_MembersInjector implements MembersInjector<VerifyMobileNumberCard> {
    private Provider<ValidateUserUseCase> validateUserUseCaseProvider;

    public VerifyMobileNumberCard_MembersInjector(
            Provider<ValidateUserUseCase> validateUserUseCaseProvider) {
        this.validateUserUseCaseProvider = validateUserUseCaseProvider;
    }

    @Override
    public void injectMembers(VerifyMobileNumberCard instance) {
        // Asks the provider for a value on each injection; whether that value is shared depends on
        // the provider behind it.
        injectValidateUserUseCase(instance, validateUserUseCaseProvider.get());
    }

    public static void injectValidateUserUseCase(VerifyMobileNumberCard instance, ValidateUserUseCase validateUserUseCase) {
        instance.validateUserUseCase = validateUserUseCase;
    }
}

/*
 * Fills the two @Inject fields of BankPardakhtActivity from providers. injectMembers takes one
 * value from each provider on every call, the back-stack manager first, and hands them to the
 * static setters. The setters write the package-private fields directly and can also be called on
 * their own with ready-made values.
 */
package com.renlelin.enbank.ui.bankPardakht;

import com.renlelin.domain.interactor.bankPardakht.GetAdjustedDepositUseCase;
import com.renlelin.enbank.ui.backStack.BackStackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPardakhtActivity_MembersInjector implements MembersInjector<BankPardakhtActivity> {
    private Provider<BackStackManager> backStackManagerProvider;
    private Provider<GetAdjustedDepositUseCase> getAdjustedDepositUseCaseProvider;

    public BankPardakhtActivity_MembersInjector(
            Provider<BackStackManager> backStackManagerProvider,
            Provider<GetAdjustedDepositUseCase> getAdjustedDepositUseCaseProvider) {
        this.backStackManagerProvider = backStackManagerProvider;
        this.getAdjustedDepositUseCaseProvider = getAdjustedDepositUseCaseProvider;
    }

    @Override
    public void injectMembers(BankPardakhtActivity instance) {
        // The order matters only if one provider depends on the other field being set. Here the
        // two assignments are independent.
        injectBackStackManager(instance, backStackManagerProvider.get());
        injectGetAdjustedDepositUseCase(instance, getAdjustedDepositUseCaseProvider.get());
    }

    /**
     * A direct field write works because the activity's fields are not private and this class is
     * in the same package.
     */
    public static void injectBackStackManager(
            BankPardakhtActivity instance, BackStackManager backStackManager) {
        instance.backStackManager = backStackManager;
    }

    public static void injectGetAdjustedDepositUseCase(
            BankPardakhtActivity instance, GetAdjustedDepositUseCase getAdjustedDepositUseCase) {
        instance.getAdjustedDepositUseCase = getAdjustedDepositUseCase;
    }
}

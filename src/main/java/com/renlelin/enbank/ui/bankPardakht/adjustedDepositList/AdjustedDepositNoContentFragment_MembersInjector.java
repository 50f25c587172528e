/*
 * Fills the three @Inject fields of AdjustedDepositNoContentFragment. It keeps one Provider per
 * field, and injectMembers calls get() on each provider and writes the result in a fixed order:
 * android injector, use case, logger. The static inject methods assign the fields directly, which
 * works only because those fields are package-private and this class is in the same package.
 * create builds the same object as the constructor.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList;

import com.renlelin.domain.interactor.payment.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdjustedDepositNoContentFragment_MembersInjector implements MembersInjector<AdjustedDepositNoContentFragment> {
    /**
     * Providers are read on every injectMembers call, so each injection asks them again for a
     * value instead of reusing one.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<GetAdjustableDepositsUseCase> adjustableDepositsUseCaseProvider;
    private final Provider<AppLogger> loggerProvider;

    public AdjustedDepositNoContentFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetAdjustableDepositsUseCase> adjustableDepositsUseCaseProvider, Provider<AppLogger> loggerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.adjustableDepositsUseCaseProvider = adjustableDepositsUseCaseProvider;
        this.loggerProvider = loggerProvider;
    }
    @Override
    public void injectMembers(AdjustedDepositNoContentFragment instance) {
        // Each field is assigned from its provider; a provider that returns null leaves that field
        // null.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectAdjustableDepositsUseCase(instance, adjustableDepositsUseCaseProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Static factory that builds the same injector as the constructor, with the providers in the
     * same order.
     */
    public static MembersInjector<AdjustedDepositNoContentFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<GetAdjustableDepositsUseCase> adjustableDepositsUseCaseProvider, Provider<AppLogger> loggerProvider) {
        return new AdjustedDepositNoContentFragment_MembersInjector(androidInjectorProvider, adjustableDepositsUseCaseProvider, loggerProvider);
    }


    /**
     * Callable without an injector instance, so a single field can be set on its own.
     */
    public static void injectAndroidInjector(AdjustedDepositNoContentFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }



    public static void injectAdjustableDepositsUseCase(AdjustedDepositNoContentFragment instance, GetAdjustableDepositsUseCase adjustableDepositsUseCase) {
        instance.adjustableDepositsUseCase = adjustableDepositsUseCase;
    }

    public static void injectLogger(AdjustedDepositNoContentFragment instance, AppLogger logger) {
        instance.logger = logger;
    }
}

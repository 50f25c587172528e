/*
 * Sets BankPaymentActivity's four injected fields from providers. The constructor or create()
 * stores one provider per field. injectMembers asks each provider for a value and assigns it
 * straight to the activity's package-visible field, in the order: dispatching injector, back stack
 * manager, use case, logger. Each static inject method sets one field and can be called on its
 * own.
 */
package com.renlelin.enbank.ui.bankPardakht;

import com.renlelin.domain.interactor.payment.GetAdjustedDepositUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.backStack.BackStackManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BankPaymentActivity_MembersInjector implements MembersInjector<BankPaymentActivity> {
  /**
   * Providers are held rather than values, so values are fetched at injection time, not when this
   * injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<BackStackManager> backStackManagerProvider;

  private final Provider<GetAdjustedDepositUseCase> getAdjustedDepositUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public BankPaymentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GetAdjustedDepositUseCase> getAdjustedDepositUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.backStackManagerProvider = backStackManagerProvider;
    this.getAdjustedDepositUseCaseProvider = getAdjustedDepositUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Same as calling the constructor; it lets callers get the injector typed as MembersInjector.
   */
  public static MembersInjector<BankPaymentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<BackStackManager> backStackManagerProvider,
      Provider<GetAdjustedDepositUseCase> getAdjustedDepositUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new BankPaymentActivity_MembersInjector(dispatchingAndroidInjectorProvider,
        backStackManagerProvider, getAdjustedDepositUseCaseProvider, loggerProvider);
  }

  /**
   * Each provider is read once per call, so injecting the same activity twice replaces every field
   * with new get() results.
   */
  @Override
  public void injectMembers(BankPaymentActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectBackStackManager(instance, backStackManagerProvider.get());
    injectGetAdjustedDepositUseCase(instance, getAdjustedDepositUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Direct assignment works because the fields are package-private and this class shares the
   * activity's package.
   */
  public static void injectDispatchingAndroidInjector(BankPaymentActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectBackStackManager(BankPaymentActivity instance,
      BackStackManager backStackManager) {
    instance.backStackManager = backStackManager;
  }

  public static void injectGetAdjustedDepositUseCase(BankPaymentActivity instance,
      GetAdjustedDepositUseCase getAdjustedDepositUseCase) {
    instance.getAdjustedDepositUseCase = getAdjustedDepositUseCase;
  }

  public static void injectLogger(BankPaymentActivity instance, AppLogger logger) {
    instance.logger = logger;
  }
}

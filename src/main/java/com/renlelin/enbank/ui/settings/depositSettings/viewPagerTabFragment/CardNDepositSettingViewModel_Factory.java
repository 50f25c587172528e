/*
 * Dagger Factory that builds CardNDepositSettingViewModel. It keeps one Provider for each
 * constructor argument, and on each get() it takes a value from every provider and passes them to
 * newInstance. The static create wraps the providers into a factory, and newInstance calls the
 * package-private constructor directly.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardNDepositSettingViewModel_Factory implements Factory<CardNDepositSettingViewModel> {
  /**
   * Each provider is queried on every get(); its binding's scope decides whether the same instance
   * comes back.
   */
  private final Provider<GetBankListObservable> getBankListObservableProvider;

  private final Provider<ResourceOrderUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public CardNDepositSettingViewModel_Factory(
      Provider<GetBankListObservable> getBankListObservableProvider,
      Provider<ResourceOrderUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    this.getBankListObservableProvider = getBankListObservableProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CardNDepositSettingViewModel get() {
    // Arguments follow the constructor's order: bank-list observable, use case, logger.
    return newInstance(getBankListObservableProvider.get(), useCaseProvider.get(), loggerProvider.get());
  }

  public static CardNDepositSettingViewModel_Factory create(
      Provider<GetBankListObservable> getBankListObservableProvider,
      Provider<ResourceOrderUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new CardNDepositSettingViewModel_Factory(getBankListObservableProvider, useCaseProvider, loggerProvider);
  }

  /**
   * Lives in the ViewModel's package, which is what lets it reach the package-private constructor.
   */
  public static CardNDepositSettingViewModel newInstance(GetBankListObservable getBankListObservable,
      ResourceOrderUseCase useCase, AppLogger logger) {
    return new CardNDepositSettingViewModel(getBankListObservable, useCase, logger);
  }
}

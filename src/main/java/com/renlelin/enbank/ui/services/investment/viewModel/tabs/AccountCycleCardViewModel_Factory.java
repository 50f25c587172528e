/*
 * Creates AccountCycleCardViewModel for dependency injection from three providers, for the use
 * case, mapper and logger. get resolves all three and hands them to newInstance, which calls the
 * public constructor. create is the static way to build the factory itself from the providers.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCycleCardViewModel_Factory implements Factory<AccountCycleCardViewModel> {
  private final Provider<GetAccountCycleUseCase> useCaseProvider;

  private final Provider<InvestmentAccountCyclePresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public AccountCycleCardViewModel_Factory(
      Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountCycleCardViewModel get() {
    // The providers are queried on every call, so each call yields a new view model. Any sharing
    // of the use case, mapper or logger comes from how those providers are scoped.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static AccountCycleCardViewModel_Factory create(
      Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new AccountCycleCardViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without providers.
   */
  public static AccountCycleCardViewModel newInstance(GetAccountCycleUseCase useCase,
      InvestmentAccountCyclePresentationMapper mapper, AppLogger logger) {
    return new AccountCycleCardViewModel(useCase, mapper, logger);
  }
}

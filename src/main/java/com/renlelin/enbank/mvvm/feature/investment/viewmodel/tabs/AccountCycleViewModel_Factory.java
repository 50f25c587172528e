package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCycleViewModel_Factory implements Factory<AccountCycleViewModel> {
  /**
   * Providers are held instead of values, so nothing is resolved until get runs.
   */
  private final Provider<GetAccountCycleUseCase> useCaseProvider;

  private final Provider<InvestmentAccountCyclePresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public AccountCycleViewModel_Factory(Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountCycleViewModel get() {
    // Providers are read again on every get, so each view model gets whatever its providers return
    // at that moment: shared or fresh, depending on their scope.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static AccountCycleViewModel_Factory create(Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new AccountCycleViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static AccountCycleViewModel newInstance(GetAccountCycleUseCase useCase,
      InvestmentAccountCyclePresentationMapper mapper, AppLogger logger) {
    return new AccountCycleViewModel(useCase, mapper, logger);
  }
}

package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundInfoFragmentViewModel_Factory implements Factory<FundInfoFragmentViewModel> {
  private final Provider<GetInvestmentInfoUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public FundInfoFragmentViewModel_Factory(Provider<GetInvestmentInfoUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FundInfoFragmentViewModel get() {
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static FundInfoFragmentViewModel_Factory create(Provider<GetInvestmentInfoUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new FundInfoFragmentViewModel_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already have, without going through
   * the providers.
   */
  public static FundInfoFragmentViewModel newInstance(GetInvestmentInfoUseCase useCase,
      AppLogger logger) {
    return new FundInfoFragmentViewModel(useCase, logger);
  }
}

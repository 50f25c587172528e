/*
 * Builds FundInfoFragmentCardViewModel for dependency injection from providers of its use case and
 * logger. get resolves both and calls newInstance, so each call makes a new view model. create
 * constructs the factory from the providers.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundInfoFragmentCardViewModel_Factory implements Factory<FundInfoFragmentCardViewModel> {
  private final Provider<GetInvestmentInfoUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public FundInfoFragmentCardViewModel_Factory(
      Provider<GetInvestmentInfoUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FundInfoFragmentCardViewModel get() {
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static FundInfoFragmentCardViewModel_Factory create(
      Provider<GetInvestmentInfoUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new FundInfoFragmentCardViewModel_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Direct constructor call for callers that already hold the use case and logger.
   */
  public static FundInfoFragmentCardViewModel newInstance(GetInvestmentInfoUseCase useCase,
      AppLogger logger) {
    return new FundInfoFragmentCardViewModel(useCase, logger);
  }
}

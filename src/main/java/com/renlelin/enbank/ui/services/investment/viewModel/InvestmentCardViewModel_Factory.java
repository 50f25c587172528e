/*
 * Supplies InvestmentCardViewModel instances for dependency injection. It keeps one provider per
 * dependency, and get pulls a use case, mapper and logger from them and passes them to the
 * constructor. create builds the factory from providers, and newInstance wraps the constructor,
 * which is not public, so this class has to sit in the same package.
 */
package com.renlelin.enbank.ui.services.investment.viewModel;

import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentCardViewModel_Factory implements Factory<InvestmentCardViewModel> {
  private final Provider<GetInvestmentUseCase> useCaseProvider;

  private final Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public InvestmentCardViewModel_Factory(
      Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.investmentPresentationMapperProvider = investmentPresentationMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InvestmentCardViewModel get() {
    // Every call asks each provider again, so the view model is new each time. Whether its
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(useCaseProvider.get(), investmentPresentationMapperProvider.get(), loggerProvider.get());
  }

  public static InvestmentCardViewModel_Factory create(
      Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new InvestmentCardViewModel_Factory(useCaseProvider, investmentPresentationMapperProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without going through
   * providers.
   */
  public static InvestmentCardViewModel newInstance(GetInvestmentUseCase useCase,
      InvestmentPresentationMapper investmentPresentationMapper, AppLogger logger) {
    return new InvestmentCardViewModel(useCase, investmentPresentationMapper, logger);
  }
}

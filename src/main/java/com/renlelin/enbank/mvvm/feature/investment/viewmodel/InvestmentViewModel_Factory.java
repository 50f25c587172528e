package com.renlelin.enbank.mvvm.feature.investment.viewmodel;

import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentViewModel_Factory implements Factory<InvestmentViewModel> {
  private final Provider<GetInvestmentUseCase> useCaseProvider;

  private final Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public InvestmentViewModel_Factory(Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.investmentPresentationMapperProvider = investmentPresentationMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InvestmentViewModel get() {
    // Each get call asks every provider again, so whether view models share dependencies depends
    // on how the providers are scoped.
    return newInstance(useCaseProvider.get(), investmentPresentationMapperProvider.get(), loggerProvider.get());
  }

  public static InvestmentViewModel_Factory create(Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new InvestmentViewModel_Factory(useCaseProvider, investmentPresentationMapperProvider, loggerProvider);
  }

  public static InvestmentViewModel newInstance(GetInvestmentUseCase useCase,
      InvestmentPresentationMapper investmentPresentationMapper, AppLogger logger) {
    return new InvestmentViewModel(useCase, investmentPresentationMapper, logger);
  }
}

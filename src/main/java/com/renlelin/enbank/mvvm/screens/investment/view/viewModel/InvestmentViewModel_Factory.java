/*
 * Dagger factory that builds InvestmentViewModel. get() creates a new instance through the
 * viewmodel's package-private constructor, then fills its useCase and investmentPresentationMapper
 * fields with InvestmentViewModel_MembersInjector's static setters. It keeps one provider per
 * dependency and asks each for a value on every build.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.viewModel;

import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentViewModel_Factory implements Factory<InvestmentViewModel> {
  private final Provider<GetInvestmentUseCase> useCaseProvider;

  private final Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider;

  public InvestmentViewModel_Factory(Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.investmentPresentationMapperProvider = investmentPresentationMapperProvider;
  }

  @Override
  public InvestmentViewModel get() {
    return provideInstance(useCaseProvider, investmentPresentationMapperProvider);
  }

  /**
   * Static, so code that holds the providers can build an instance without a factory. The
   * constructor runs before injection, so both fields are still null inside it; the use case is
   * set first, then the mapper.
   */
  public static InvestmentViewModel provideInstance(
      Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider) {
    InvestmentViewModel instance = new InvestmentViewModel();
    InvestmentViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    InvestmentViewModel_MembersInjector.injectInvestmentPresentationMapper(instance, investmentPresentationMapperProvider.get());
    return instance;
  }

  public static InvestmentViewModel_Factory create(Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider) {
    return new InvestmentViewModel_Factory(useCaseProvider, investmentPresentationMapperProvider);
  }
}

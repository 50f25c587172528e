/*
 * Dagger members injector for InvestmentViewModel that assigns its two @Inject fields on an
 * existing instance. injectMembers pulls one value from each stored provider and passes it to the
 * static setters. The factory also calls those setters directly with values it already has. The
 * class must share the viewmodel's package because the fields are package-private.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.viewModel;

import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentViewModel_MembersInjector implements MembersInjector<InvestmentViewModel> {
  private  Provider<GetInvestmentUseCase> useCaseProvider;

  private  Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider;

  public InvestmentViewModel_MembersInjector(Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.investmentPresentationMapperProvider = investmentPresentationMapperProvider;
  }

  public static MembersInjector<InvestmentViewModel> create(
      Provider<GetInvestmentUseCase> useCaseProvider,
      Provider<InvestmentPresentationMapper> investmentPresentationMapperProvider) {
    return new InvestmentViewModel_MembersInjector(useCaseProvider, investmentPresentationMapperProvider);
  }

  @Override
  public void injectMembers(InvestmentViewModel instance) {
    // Each provider is asked exactly once per call: use case first, then mapper.
    injectUseCase(instance, useCaseProvider.get());
    injectInvestmentPresentationMapper(instance, investmentPresentationMapperProvider.get());
  }

  /**
   * Plain assignment, so the field ends up holding exactly the argument, null included, and any
   * earlier value is replaced.
   */
  public static void injectUseCase(InvestmentViewModel instance, GetInvestmentUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectInvestmentPresentationMapper(InvestmentViewModel instance,
      InvestmentPresentationMapper investmentPresentationMapper) {
    instance.investmentPresentationMapper = investmentPresentationMapper;
  }
}

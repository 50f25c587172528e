/*
 * Dagger factory for FundInfoFragmentViewModel that holds a single use-case provider. Each get
 * call builds a new view model and injects the use case through the members injector's static
 * setter. The create method only wraps the provider.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundInfoFragmentViewModel_Factory implements Factory<FundInfoFragmentViewModel> {
  private final Provider<GetInvestmentInfoUseCase> useCaseProvider;

  public FundInfoFragmentViewModel_Factory(Provider<GetInvestmentInfoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FundInfoFragmentViewModel get() {
    return provideInstance(useCaseProvider);
  }

  public static FundInfoFragmentViewModel provideInstance(
      Provider<GetInvestmentInfoUseCase> useCaseProvider) {
    // Constructed empty and filled in afterwards because the view model takes its use case by
    // field injection; the provider is queried once per instance.
    FundInfoFragmentViewModel instance = new FundInfoFragmentViewModel();
    FundInfoFragmentViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static FundInfoFragmentViewModel_Factory create(
      Provider<GetInvestmentInfoUseCase> useCaseProvider) {
    return new FundInfoFragmentViewModel_Factory(useCaseProvider);
  }
}

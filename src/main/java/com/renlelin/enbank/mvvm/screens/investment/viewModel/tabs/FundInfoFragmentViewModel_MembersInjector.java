/*
 * Dagger members injector that assigns FundInfoFragmentViewModel's package-private use-case field,
 * either from its provider or through the static setter that the factory calls.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundInfoFragmentViewModel_MembersInjector implements MembersInjector<FundInfoFragmentViewModel> {
  private Provider<GetInvestmentInfoUseCase> useCaseProvider;

  @Override
  public void injectMembers(FundInfoFragmentViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the field directly; this is why the class shares the view model's package.
   */
  public static void injectUseCase(FundInfoFragmentViewModel instance,
      GetInvestmentInfoUseCase useCase) {
    instance.useCase = useCase;
  }
}

/*
 * Dagger members injector that fills in AccountCycleViewModel's use case and mapper fields. Its
 * static setters write the view model's package-private fields directly, so this class must stay
 * in the same package.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCycleViewModel_MembersInjector implements MembersInjector<AccountCycleViewModel> {
  private Provider<GetAccountCycleUseCase> useCaseProvider;

  private Provider<InvestmentAccountCyclePresentationMapper> mapperProvider;

  /**
   * Pulls one value from each provider and hands it to the static setters, the use case first and
   * then the mapper.
   */
  @Override
  public void injectMembers(AccountCycleViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  public static void injectUseCase(AccountCycleViewModel instance,
      GetAccountCycleUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectMapper(AccountCycleViewModel instance,
      InvestmentAccountCyclePresentationMapper mapper) {
    instance.mapper = mapper;
  }
}

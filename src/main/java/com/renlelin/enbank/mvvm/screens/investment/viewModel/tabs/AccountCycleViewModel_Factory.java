/*
 * Dagger factory for AccountCycleViewModel that holds providers for the use case and the mapper.
 * Each get call builds a fresh view model with the no-argument constructor, then assigns both
 * fields through the members injector's static setters. The static create method only wraps the
 * two providers in a new factory.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCycleViewModel_Factory implements Factory<AccountCycleViewModel> {
  private final Provider<GetAccountCycleUseCase> useCaseProvider;

  private final Provider<InvestmentAccountCyclePresentationMapper> mapperProvider;

  public AccountCycleViewModel_Factory(Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountCycleViewModel get() {
    return provideInstance(useCaseProvider, mapperProvider);
  }

  public static AccountCycleViewModel provideInstance(
      Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider) {
    // Dependencies are assigned after construction because the view model uses field injection,
    // not constructor parameters; each provider is queried once per instance.
    AccountCycleViewModel instance = new AccountCycleViewModel();
    AccountCycleViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    AccountCycleViewModel_MembersInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  public static AccountCycleViewModel_Factory create(
      Provider<GetAccountCycleUseCase> useCaseProvider,
      Provider<InvestmentAccountCyclePresentationMapper> mapperProvider) {
    return new AccountCycleViewModel_Factory(useCaseProvider, mapperProvider);
  }
}

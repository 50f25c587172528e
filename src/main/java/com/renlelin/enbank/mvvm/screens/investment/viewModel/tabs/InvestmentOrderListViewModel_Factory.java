/*
 * Dagger factory for InvestmentOrderListViewModel that holds providers for the request-list use
 * case and the order mapper. Each get call builds a new view model with the no-argument
 * constructor, then sets both fields through the members injector's static setters. The static
 * create method just wraps the providers in a new factory.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentOrderListViewModel_Factory implements Factory<InvestmentOrderListViewModel> {
  private final Provider<GetRequestListUseCase> useCaseProvider;

  private final Provider<InvestmentOrderPresentationMapper> mapperProvider;

  public InvestmentOrderListViewModel_Factory(Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InvestmentOrderListViewModel get() {
    return provideInstance(useCaseProvider, mapperProvider);
  }

  public static InvestmentOrderListViewModel provideInstance(
      Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider) {
    // Fields are assigned after construction because the view model relies on field injection;
    // each provider supplies one value per new instance.
    InvestmentOrderListViewModel instance = new InvestmentOrderListViewModel();
    InvestmentOrderListViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    InvestmentOrderListViewModel_MembersInjector.injectMapper(instance, mapperProvider.get());
    return instance;
  }

  public static InvestmentOrderListViewModel_Factory create(
      Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider) {
    return new InvestmentOrderListViewModel_Factory(useCaseProvider, mapperProvider);
  }
}

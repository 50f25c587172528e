/*
 * Dagger members injector for InvestmentOrderListViewModel. Its static setters write the view
 * model's package-private use case and mapper fields directly, so it must sit in the same package.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentOrderListViewModel_MembersInjector implements MembersInjector<InvestmentOrderListViewModel> {
  private Provider<GetRequestListUseCase> useCaseProvider;

  private Provider<InvestmentOrderPresentationMapper> mapperProvider;

  /**
   * Takes one value from each provider and passes it to the matching static setter, the use case
   * before the mapper.
   */
  @Override
  public void injectMembers(InvestmentOrderListViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  public static void injectUseCase(InvestmentOrderListViewModel instance,
      GetRequestListUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectMapper(InvestmentOrderListViewModel instance,
      InvestmentOrderPresentationMapper mapper) {
    instance.mapper = mapper;
  }
}

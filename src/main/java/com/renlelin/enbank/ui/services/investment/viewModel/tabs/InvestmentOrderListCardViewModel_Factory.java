/*
 * Creates InvestmentOrderListCardViewModel for dependency injection. It holds providers for the
 * use case, mapper and logger. get resolves each one and passes them to newInstance, which calls
 * the public constructor, and create is the static builder for the factory itself.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentOrderListCardViewModel_Factory implements Factory<InvestmentOrderListCardViewModel> {
  private final Provider<GetRequestListUseCase> useCaseProvider;

  private final Provider<InvestmentOrderPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public InvestmentOrderListCardViewModel_Factory(
      Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InvestmentOrderListCardViewModel get() {
    // Each call returns a new view model. Whether its dependencies are shared is decided by the
    // scoping of the three providers.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static InvestmentOrderListCardViewModel_Factory create(
      Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new InvestmentOrderListCardViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, bypassing the providers.
   */
  public static InvestmentOrderListCardViewModel newInstance(GetRequestListUseCase useCase,
      InvestmentOrderPresentationMapper mapper, AppLogger logger) {
    return new InvestmentOrderListCardViewModel(useCase, mapper, logger);
  }
}

package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

import com.renlelin.domain.interactor.investment.tabs.GetRequestListUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentOrderPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentOrderListViewModel_Factory implements Factory<InvestmentOrderListViewModel> {
  /**
   * Each field is a deferred source that is read only when get runs, not when the factory is
   * created.
   */
  private final Provider<GetRequestListUseCase> useCaseProvider;

  private final Provider<InvestmentOrderPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public InvestmentOrderListViewModel_Factory(Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InvestmentOrderListViewModel get() {
    // Providers are consulted on every get, so repeated calls give separate view models, whose
    // dependencies are shared only if the providers are scoped.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static InvestmentOrderListViewModel_Factory create(Provider<GetRequestListUseCase> useCaseProvider,
      Provider<InvestmentOrderPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new InvestmentOrderListViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static InvestmentOrderListViewModel newInstance(GetRequestListUseCase useCase,
      InvestmentOrderPresentationMapper mapper, AppLogger logger) {
    return new InvestmentOrderListViewModel(useCase, mapper, logger);
  }
}

/*
 * Builds GetBillCompaniesObservable instances for dependency injection from three providers, one
 * for each constructor argument.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import com.renlelin.domain.interactor.bill.GetBillCompaniesUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.bill.BillCompaniesMapperPresentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillCompaniesObservable_Factory implements Factory<GetBillCompaniesObservable> {
  private final Provider<BillCompaniesMapperPresentation> mapperProvider;

  private final Provider<GetBillCompaniesUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetBillCompaniesObservable_Factory(
      Provider<BillCompaniesMapperPresentation> mapperProvider,
      Provider<GetBillCompaniesUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call asks every provider for a value and constructs a new observable. Whether the mapper,
   * use case and logger are shared therefore depends on how the providers themselves are scoped.
   */
  @Override
  public GetBillCompaniesObservable get() {
    return newInstance(mapperProvider.get(), useCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GetBillCompaniesObservable_Factory create(
      Provider<BillCompaniesMapperPresentation> mapperProvider,
      Provider<GetBillCompaniesUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new GetBillCompaniesObservable_Factory(mapperProvider, useCaseProvider, loggerProvider);
  }

  /**
   * Builds the observable from ready dependencies in constructor order: mapper, use case, logger.
   */
  public static GetBillCompaniesObservable newInstance(BillCompaniesMapperPresentation mapper,
      GetBillCompaniesUseCase useCase, AppLogger logger) {
    return new GetBillCompaniesObservable(mapper, useCase, logger);
  }
}

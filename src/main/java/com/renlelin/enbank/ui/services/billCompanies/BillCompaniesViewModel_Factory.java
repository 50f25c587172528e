/*
 * Builds BillCompaniesViewModel instances from three providers. create only wraps the providers.
 * Each get call asks every provider for a value and passes the three to newInstance, which calls
 * the injecting constructor in its declared order: mapper, use case, logger.
 */
package com.renlelin.enbank.ui.services.billCompanies;

import com.renlelin.domain.interactor.bill.companies.BillCompaniesUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.bill.companies.BillCompaniesMapperPresentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillCompaniesViewModel_Factory implements Factory<BillCompaniesViewModel> {
  private final Provider<BillCompaniesMapperPresentation> mapperPresentationProvider;

  private final Provider<BillCompaniesUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public BillCompaniesViewModel_Factory(
      Provider<BillCompaniesMapperPresentation> mapperPresentationProvider,
      Provider<BillCompaniesUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.mapperPresentationProvider = mapperPresentationProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BillCompaniesViewModel get() {
    // The providers are queried on every get, so whether the mapper, use case or logger is shared
    // between view models depends on the providers, not on this class.
    return newInstance(mapperPresentationProvider.get(), useCaseProvider.get(), loggerProvider.get());
  }

  public static BillCompaniesViewModel_Factory create(
      Provider<BillCompaniesMapperPresentation> mapperPresentationProvider,
      Provider<BillCompaniesUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new BillCompaniesViewModel_Factory(mapperPresentationProvider, useCaseProvider, loggerProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and need no providers.
   */
  public static BillCompaniesViewModel newInstance(
      BillCompaniesMapperPresentation mapperPresentation, BillCompaniesUseCase useCase,
      AppLogger logger) {
    return new BillCompaniesViewModel(mapperPresentation, useCase, logger);
  }
}

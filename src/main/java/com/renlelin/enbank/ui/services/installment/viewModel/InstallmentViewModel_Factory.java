/*
 * Supplies InsuranceDebitsViewModel's sibling, InstallmentViewModel, to Dagger. The constructor
 * stores three providers. Each get() asks every provider for its dependency and passes the results
 * to newInstance. create is a static shortcut for the constructor. newInstance calls the view
 * model constructor directly, so its argument order (mapper, use case, logger) must match that
 * constructor.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import com.renlelin.domain.interactor.installment.GetInstallmentListUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.installment.InstallmentMapperPresentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallmentViewModel_Factory implements Factory<InstallmentViewModel> {
  /**
   * Providers are stored rather than their values, so every dependency is resolved only when a
   * view model is built.
   */
  private final Provider<InstallmentMapperPresentation> mapperProvider;

  private final Provider<GetInstallmentListUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public InstallmentViewModel_Factory(
      Provider<InstallmentMapperPresentation> mapperProvider,
      Provider<GetInstallmentListUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InstallmentViewModel get() {
    // Providers are called on each get, so the scope of each binding decides whether separate view
    // models share an instance.
    return newInstance(mapperProvider.get(), useCaseProvider.get(), loggerProvider.get());
  }

  public static InstallmentViewModel_Factory create(
      Provider<InstallmentMapperPresentation> mapperProvider,
      Provider<GetInstallmentListUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new InstallmentViewModel_Factory(mapperProvider, useCaseProvider, loggerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * providers.
   */
  public static InstallmentViewModel newInstance(
      InstallmentMapperPresentation mapper,
      GetInstallmentListUseCase useCase,
      AppLogger logger) {
    return new InstallmentViewModel(mapper, useCase, logger);
  }
}

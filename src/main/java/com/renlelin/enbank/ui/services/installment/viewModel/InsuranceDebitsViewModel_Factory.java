/*
 * Builds InsuranceDebitsViewModel instances for Dagger. The constructor keeps three providers.
 * Each get() draws one dependency from each provider and passes them to newInstance. create wraps
 * the constructor. newInstance calls the view model constructor directly, in the order use case,
 * mapper, logger. That order differs from the installment list factory and must match
 * InsuranceDebitsViewModel's constructor.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import com.renlelin.domain.interactor.installment.GetInsuranceDebitsUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.installment.InsuranceDetailMapperPresentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceDebitsViewModel_Factory implements Factory<InsuranceDebitsViewModel> {
  /**
   * Only providers are held, so no dependency is created until get is called.
   */
  private final Provider<GetInsuranceDebitsUseCase> useCaseProvider;

  private final Provider<InsuranceDetailMapperPresentation> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public InsuranceDebitsViewModel_Factory(
      Provider<GetInsuranceDebitsUseCase> useCaseProvider,
      Provider<InsuranceDetailMapperPresentation> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InsuranceDebitsViewModel get() {
    // A fresh call to every provider per view model means sharing depends only on how each binding
    // is scoped.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static InsuranceDebitsViewModel_Factory create(
      Provider<GetInsuranceDebitsUseCase> useCaseProvider,
      Provider<InsuranceDetailMapperPresentation> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new InsuranceDebitsViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without going
   * through providers.
   */
  public static InsuranceDebitsViewModel newInstance(
      GetInsuranceDebitsUseCase useCase, InsuranceDetailMapperPresentation mapper,
      AppLogger logger) {
    return new InsuranceDebitsViewModel(useCase, mapper, logger);
  }
}

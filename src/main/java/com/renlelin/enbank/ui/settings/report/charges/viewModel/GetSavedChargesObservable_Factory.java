/*
 * Supplies GetSavedChargesObservable instances for dependency injection. It keeps three providers:
 * the use case, the presentation mapper and the logger. get reads them in that order and passes
 * the values to newInstance. That matches the constructor's parameter order.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.charge.ChargePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedChargesObservable_Factory implements Factory<GetSavedChargesObservable> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get runs.
   */
  private final Provider<GetSavedChargesUseCase> getSavedChargesUseCaseProvider;

  private final Provider<ChargePresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetSavedChargesObservable_Factory(
      Provider<GetSavedChargesUseCase> getSavedChargesUseCaseProvider,
      Provider<ChargePresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.getSavedChargesUseCaseProvider = getSavedChargesUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetSavedChargesObservable get() {
    // Every get call reads all three providers again and builds a new GetSavedChargesObservable.
    // Each one therefore gets its own shared LiveData.
    return newInstance(getSavedChargesUseCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static GetSavedChargesObservable_Factory create(
      Provider<GetSavedChargesUseCase> getSavedChargesUseCaseProvider,
      Provider<ChargePresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    // Only stores the providers; no observable is built at this point.
    return new GetSavedChargesObservable_Factory(getSavedChargesUseCaseProvider, mapperProvider, loggerProvider);
  }

  public static GetSavedChargesObservable newInstance(
      GetSavedChargesUseCase getSavedChargesUseCase, ChargePresentationMapper mapper,
      AppLogger logger) {
    // Builds an instance directly from ready values, bypassing the providers.
    return new GetSavedChargesObservable(getSavedChargesUseCase, mapper, logger);
  }
}

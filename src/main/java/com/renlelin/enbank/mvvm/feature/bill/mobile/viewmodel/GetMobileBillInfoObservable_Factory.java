/*
 * Dagger Factory that builds a GetMobileBillInfoObservable from providers of its use case, mapper
 * and logger.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.viewmodel;

import com.renlelin.domain.interactor.bill.GetMobileBillInfoUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.bill.MobileBillInfoPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMobileBillInfoObservable_Factory implements Factory<GetMobileBillInfoObservable> {
  /**
   * The providers stay unresolved here, and each is asked for a value only when get runs.
   */
  private final Provider<GetMobileBillInfoUseCase> useCaseProvider;

  private final Provider<MobileBillInfoPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetMobileBillInfoObservable_Factory(
      Provider<GetMobileBillInfoUseCase> useCaseProvider,
      Provider<MobileBillInfoPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetMobileBillInfoObservable get() {
    // Each call makes a new GetMobileBillInfoObservable and nothing is cached, so two calls give
    // two instances with separate liveData state.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers, so no dependency is resolved until get.
   */
  public static GetMobileBillInfoObservable_Factory create(
      Provider<GetMobileBillInfoUseCase> useCaseProvider,
      Provider<MobileBillInfoPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new GetMobileBillInfoObservable_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, bypassing the providers.
   */
  public static GetMobileBillInfoObservable newInstance(GetMobileBillInfoUseCase useCase,
      MobileBillInfoPresentationMapper mapper, AppLogger logger) {
    return new GetMobileBillInfoObservable(useCase, mapper, logger);
  }
}

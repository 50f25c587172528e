/*
 * Dagger factory that builds GetBankByKeyObservable from providers of its use case, mapper and
 * logger. get asks each provider for a value on every call and passes them through newInstance, so
 * it returns a new observable each time. create only wraps the providers, and newInstance builds
 * an instance straight from dependencies that are already available.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import com.renlelin.domain.interactor.bank.read.GetBankByKeyUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankByKeyObservable_Factory implements Factory<GetBankByKeyObservable> {
  private final Provider<GetBankByKeyUseCase> useCaseProvider;

  private final Provider<BankPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetBankByKeyObservable_Factory(Provider<GetBankByKeyUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetBankByKeyObservable get() {
    // The provider values must be passed in constructor order: use case, mapper, then logger.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static GetBankByKeyObservable_Factory create(Provider<GetBankByKeyUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new GetBankByKeyObservable_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static GetBankByKeyObservable newInstance(GetBankByKeyUseCase useCase,
      BankPresentationMapper mapper, AppLogger logger) {
    return new GetBankByKeyObservable(useCase, mapper, logger);
  }
}

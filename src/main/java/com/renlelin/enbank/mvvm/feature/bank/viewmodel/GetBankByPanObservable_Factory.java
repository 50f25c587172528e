/*
 * Dagger factory for GetBankByPanObservable. get pulls a use case, a mapper and a logger from
 * their providers each time it is called and hands them to newInstance, so every call produces a
 * new observable. create just stores the three providers, and newInstance constructs directly when
 * the dependencies are already in hand.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import com.renlelin.domain.interactor.bank.read.GetBankByPanUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankByPanObservable_Factory implements Factory<GetBankByPanObservable> {
  private final Provider<GetBankByPanUseCase> useCaseProvider;

  private final Provider<BankPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetBankByPanObservable_Factory(Provider<GetBankByPanUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetBankByPanObservable get() {
    // The arguments follow the constructor's order: use case, mapper, logger.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static GetBankByPanObservable_Factory create(Provider<GetBankByPanUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new GetBankByPanObservable_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static GetBankByPanObservable newInstance(GetBankByPanUseCase useCase,
      BankPresentationMapper mapper, AppLogger logger) {
    return new GetBankByPanObservable(useCase, mapper, logger);
  }
}

/*
 * Dagger factory producing GetBankListObservable. Each get call fetches the use case, the mapper
 * and the logger from their providers and forwards them to newInstance, so every call yields a new
 * observable. create only keeps the providers, while newInstance builds straight from dependencies
 * that are already resolved.
 */
package com.renlelin.enbank.mvvm.feature.bank.viewmodel;

import com.renlelin.domain.interactor.bank.read.GetBankListUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.bank.BankPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBankListObservable_Factory implements Factory<GetBankListObservable> {
  private final Provider<GetBankListUseCase> useCaseProvider;

  private final Provider<BankPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public GetBankListObservable_Factory(Provider<GetBankListUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetBankListObservable get() {
    // The order matches the constructor: use case, then mapper, then logger.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static GetBankListObservable_Factory create(Provider<GetBankListUseCase> useCaseProvider,
      Provider<BankPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new GetBankListObservable_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static GetBankListObservable newInstance(GetBankListUseCase useCase,
      BankPresentationMapper mapper, AppLogger logger) {
    return new GetBankListObservable(useCase, mapper, logger);
  }
}

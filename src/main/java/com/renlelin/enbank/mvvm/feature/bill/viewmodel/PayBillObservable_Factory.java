/*
 * Dagger factory for PayBillObservable. create stores the three providers, and each get fetches
 * the use case, mapper and logger and passes them to newInstance, which calls the constructor in
 * that order. Nothing is cached, so each get returns a new PayBillObservable with its own liveData
 * field.
 */
package com.renlelin.enbank.mvvm.feature.bill.viewmodel;

import com.renlelin.domain.interactor.bill.PayBillUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.transaction.TransactionPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayBillObservable_Factory implements Factory<PayBillObservable> {
  private final Provider<PayBillUseCase> useCaseProvider;

  private final Provider<TransactionPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public PayBillObservable_Factory(
      Provider<PayBillUseCase> useCaseProvider,
      Provider<TransactionPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PayBillObservable get() {
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static PayBillObservable_Factory create(
      Provider<PayBillUseCase> useCaseProvider,
      Provider<TransactionPresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    return new PayBillObservable_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static PayBillObservable newInstance(
      PayBillUseCase useCase, TransactionPresentationMapper mapper, AppLogger logger) {
    return new PayBillObservable(useCase, mapper, logger);
  }
}

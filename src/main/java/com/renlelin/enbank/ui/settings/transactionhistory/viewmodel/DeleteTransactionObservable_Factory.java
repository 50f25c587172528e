/*
 * Dagger factory for DeleteTransactionObservable. get fetches the use case and logger from their
 * providers on every call and constructs a new instance, while create only wraps the two
 * providers.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import com.renlelin.domain.interactor.transaction.DeleteTransactionUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransactionObservable_Factory implements Factory<DeleteTransactionObservable> {
  private final Provider<DeleteTransactionUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public DeleteTransactionObservable_Factory(Provider<DeleteTransactionUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeleteTransactionObservable get() {
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static DeleteTransactionObservable_Factory create(
      Provider<DeleteTransactionUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new DeleteTransactionObservable_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Calls the constructor directly with dependencies the caller already holds.
   */
  public static DeleteTransactionObservable newInstance(DeleteTransactionUseCase useCase,
      AppLogger logger) {
    return new DeleteTransactionObservable(useCase, logger);
  }
}

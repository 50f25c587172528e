/*
 * Dagger factory for CountDeleteTransactionObservable. Each get call pulls a use case and a logger
 * from the two providers and builds a new instance through newInstance, so this class caches no
 * instance.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import com.renlelin.domain.interactor.transaction.DeletedCountTransActionUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountDeleteTransactionObservable_Factory implements Factory<CountDeleteTransactionObservable> {
  private final Provider<DeletedCountTransActionUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public CountDeleteTransactionObservable_Factory(
      Provider<DeletedCountTransActionUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CountDeleteTransactionObservable get() {
    // Providers are queried on every call, so whether dependencies are shared depends on the
    // providers alone.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static CountDeleteTransactionObservable_Factory create(
      Provider<DeletedCountTransActionUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new CountDeleteTransactionObservable_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Builds the object from dependencies that are already resolved, without touching any provider.
   */
  public static CountDeleteTransactionObservable newInstance(
      DeletedCountTransActionUseCase useCase, AppLogger logger) {
    return new CountDeleteTransactionObservable(useCase, logger);
  }
}

/*
 * Supplies DeleteSavedChargeObservable instances for dependency injection. create keeps a provider
 * for the delete use case and one for the logger. get reads both and passes them to newInstance,
 * which calls the injected constructor.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import com.renlelin.domain.interactor.charge.DeleteSavedChargeUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSavedChargeObservable_Factory implements Factory<DeleteSavedChargeObservable> {
  private final Provider<DeleteSavedChargeUseCase> deleteSavedChargeUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public DeleteSavedChargeObservable_Factory(
      Provider<DeleteSavedChargeUseCase> deleteSavedChargeUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.deleteSavedChargeUseCaseProvider = deleteSavedChargeUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeleteSavedChargeObservable get() {
    // Both providers are queried on every get, and a new DeleteSavedChargeObservable is built each
    // time.
    return newInstance(deleteSavedChargeUseCaseProvider.get(), loggerProvider.get());
  }

  public static DeleteSavedChargeObservable_Factory create(
      Provider<DeleteSavedChargeUseCase> deleteSavedChargeUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    // Only stores the providers; nothing is built until get is called.
    return new DeleteSavedChargeObservable_Factory(deleteSavedChargeUseCaseProvider, loggerProvider);
  }

  public static DeleteSavedChargeObservable newInstance(
      DeleteSavedChargeUseCase deleteSavedChargeUseCase, AppLogger logger) {
    // Lets callers build an instance directly from ready values, with no providers involved.
    return new DeleteSavedChargeObservable(deleteSavedChargeUseCase, logger);
  }
}

/*
 * Supplies SaveTopUpObservable instances for dependency injection. create stores providers for the
 * save use case and the logger. get reads both and passes them to newInstance, which calls the
 * injected constructor.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import com.renlelin.domain.interactor.charge.SavedTopUpUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTopUpObservable_Factory implements Factory<SaveTopUpObservable> {
  private final Provider<SavedTopUpUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public SaveTopUpObservable_Factory(Provider<SavedTopUpUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SaveTopUpObservable get() {
    // Both providers are read on each call, so every get returns a new SaveTopUpObservable.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static SaveTopUpObservable_Factory create(Provider<SavedTopUpUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new SaveTopUpObservable_Factory(useCaseProvider, loggerProvider);
  }

  public static SaveTopUpObservable newInstance(SavedTopUpUseCase useCase, AppLogger logger) {
    // Builds an instance directly from ready values, without providers.
    return new SaveTopUpObservable(useCase, logger);
  }
}

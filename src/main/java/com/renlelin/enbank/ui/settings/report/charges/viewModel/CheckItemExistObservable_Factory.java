/*
 * Supplies CheckItemExistObservable instances for dependency injection. create stores the use-case
 * and logger providers, and each get call asks both providers for a value and hands them to
 * newInstance, which calls the injected constructor.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import com.renlelin.domain.interactor.charge.CheckItemExistUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckItemExistObservable_Factory implements Factory<CheckItemExistObservable> {
  private final Provider<CheckItemExistUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public CheckItemExistObservable_Factory(Provider<CheckItemExistUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CheckItemExistObservable get() {
    // Providers are read on every call, so each get builds a new CheckItemExistObservable from
    // whatever the providers return at that moment.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static CheckItemExistObservable_Factory create(
      Provider<CheckItemExistUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new CheckItemExistObservable_Factory(useCaseProvider, loggerProvider);
  }

  public static CheckItemExistObservable newInstance(CheckItemExistUseCase useCase,
      AppLogger logger) {
    return new CheckItemExistObservable(useCase, logger);
  }
}

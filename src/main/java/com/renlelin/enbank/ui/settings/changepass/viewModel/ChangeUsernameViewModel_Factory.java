/*
 * Dagger factory that builds a ChangeUsernameViewModel from providers of its use case and logger.
 */
package com.renlelin.enbank.ui.settings.changepass.viewModel;

import com.renlelin.domain.interactor.user.ChangeUsernameUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameViewModel_Factory implements Factory<ChangeUsernameViewModel> {
  /**
   * Providers are held rather than values, so dependencies are resolved only when get is called.
   */
  private final Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public ChangeUsernameViewModel_Factory(
      Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.changeUsernameUseCaseProvider = changeUsernameUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChangeUsernameViewModel get() {
    // Each call asks both providers again and returns a new view model, so whether instances are
    // shared depends on the providers' scoping.
    return newInstance(changeUsernameUseCaseProvider.get(), loggerProvider.get());
  }

  public static ChangeUsernameViewModel_Factory create(
      Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new ChangeUsernameViewModel_Factory(changeUsernameUseCaseProvider, loggerProvider);
  }

  /**
   * Calls the package-private constructor directly with ready dependencies, which works because
   * this class shares its package.
   */
  public static ChangeUsernameViewModel newInstance(ChangeUsernameUseCase changeUsernameUseCase,
      AppLogger logger) {
    return new ChangeUsernameViewModel(changeUsernameUseCase, logger);
  }
}

/*
 * Creates UpdateProfileInvitationObservable objects for Dagger. get takes one use case and one
 * logger from its two Providers and hands them to newInstance, which passes them to the class's
 * constructor in that order.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import com.renlelin.domain.interactor.profile.update.UpdateProfileInvitationUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileInvitationObservable_Factory implements Factory<UpdateProfileInvitationObservable> {
  private final Provider<UpdateProfileInvitationUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public UpdateProfileInvitationObservable_Factory(
      Provider<UpdateProfileInvitationUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateProfileInvitationObservable get() {
    // Both providers are asked again on every get, so each call yields a new observable object.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static UpdateProfileInvitationObservable_Factory create(
      Provider<UpdateProfileInvitationUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new UpdateProfileInvitationObservable_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Static path that builds one from existing dependencies without using Providers.
   */
  public static UpdateProfileInvitationObservable newInstance(
      UpdateProfileInvitationUseCase useCase, AppLogger logger) {
    return new UpdateProfileInvitationObservable(useCase, logger);
  }
}

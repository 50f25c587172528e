/*
 * Produces UpdateProfilePictureObservable instances for Dagger. get draws a use case and a logger
 * from two Providers and forwards them to newInstance, which calls the @Inject constructor.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import com.renlelin.domain.interactor.profile.update.UpdateProfilePictureUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfilePictureObservable_Factory implements Factory<UpdateProfilePictureObservable> {
  private final Provider<UpdateProfilePictureUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public UpdateProfilePictureObservable_Factory(
      Provider<UpdateProfilePictureUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateProfilePictureObservable get() {
    // Both providers are queried anew on each get, and a new observable is built each time.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static UpdateProfilePictureObservable_Factory create(
      Provider<UpdateProfilePictureUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new UpdateProfilePictureObservable_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Static constructor path that get uses, and that callers can use without Providers.
   */
  public static UpdateProfilePictureObservable newInstance(UpdateProfilePictureUseCase useCase,
      AppLogger logger) {
    return new UpdateProfilePictureObservable(useCase, logger);
  }
}

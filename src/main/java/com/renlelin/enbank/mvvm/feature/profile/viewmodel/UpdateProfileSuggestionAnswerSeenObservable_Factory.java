/*
 * Creates UpdateProfileSuggestionAnswerSeenObservable objects for Dagger. get pulls a use case and
 * a logger from two Providers and passes them to newInstance, which calls the @Inject constructor
 * with them in that order.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import com.renlelin.domain.interactor.profile.update.UpdateProfileSuggestionAnswerSeenUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileSuggestionAnswerSeenObservable_Factory implements Factory<UpdateProfileSuggestionAnswerSeenObservable> {
  private final Provider<UpdateProfileSuggestionAnswerSeenUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public UpdateProfileSuggestionAnswerSeenObservable_Factory(
      Provider<UpdateProfileSuggestionAnswerSeenUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateProfileSuggestionAnswerSeenObservable get() {
    // A new observable is built on each get, and both providers are asked again every time.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static UpdateProfileSuggestionAnswerSeenObservable_Factory create(
      Provider<UpdateProfileSuggestionAnswerSeenUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new UpdateProfileSuggestionAnswerSeenObservable_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Lets callers construct one from ready dependencies without going through Providers.
   */
  public static UpdateProfileSuggestionAnswerSeenObservable newInstance(
      UpdateProfileSuggestionAnswerSeenUseCase useCase, AppLogger logger) {
    return new UpdateProfileSuggestionAnswerSeenObservable(useCase, logger);
  }
}

/*
 * Builds GetProfileSummaryObservable instances for Dagger from three Providers. get pulls one use
 * case, one logger and one mapper, then passes them to newInstance, which calls the @Inject
 * constructor in that argument order.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import com.renlelin.domain.interactor.profile.read.GetProfileSummaryUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileSummaryPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileSummaryObservable_Factory implements Factory<GetProfileSummaryObservable> {
  private final Provider<GetProfileSummaryUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ProfileSummaryPresentationMapper> mapperProvider;

  public GetProfileSummaryObservable_Factory(Provider<GetProfileSummaryUseCase> useCaseProvider,
      Provider<AppLogger> loggerProvider, Provider<ProfileSummaryPresentationMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetProfileSummaryObservable get() {
    // Every call asks each provider again and constructs a new observable. Whether two results
    // share dependencies depends on how those providers are scoped.
    return newInstance(useCaseProvider.get(), loggerProvider.get(), mapperProvider.get());
  }

  public static GetProfileSummaryObservable_Factory create(
      Provider<GetProfileSummaryUseCase> useCaseProvider, Provider<AppLogger> loggerProvider,
      Provider<ProfileSummaryPresentationMapper> mapperProvider) {
    return new GetProfileSummaryObservable_Factory(useCaseProvider, loggerProvider, mapperProvider);
  }

  /**
   * Static path that builds an instance straight from ready dependencies, without any Provider.
   */
  public static GetProfileSummaryObservable newInstance(GetProfileSummaryUseCase useCase,
      AppLogger logger, ProfileSummaryPresentationMapper mapper) {
    return new GetProfileSummaryObservable(useCase, logger, mapper);
  }
}

/*
 * Dagger members injector for the revocation confirmation card. It holds one provider for each of
 * the card's three @Inject fields. injectMembers takes a value from each provider and assigns it
 * straight into the field. The static inject methods perform those single-field assignments, which
 * works because the fields are package-private and this class sits in the same package. The
 * application component calls into this when the card injects itself in onCreate.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.revocation;

import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRevocationConfirmationCard_MembersInjector implements MembersInjector<InvestmentRevocationConfirmationCard> {
  private Provider<SubmitRevokeUseCase> submitRevokeUseCaseProvider;

  private Provider<RevokeResponsePresentationMapper> mapperProvider;

  private Provider<AppLogger> loggerProvider;

  public InvestmentRevocationConfirmationCard_MembersInjector(
      Provider<SubmitRevokeUseCase> submitRevokeUseCaseProvider,
      Provider<RevokeResponsePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.submitRevokeUseCaseProvider = submitRevokeUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The three assignments are independent, so their order does not matter. Each call takes
   * whatever its provider returns at that moment.
   */
  @Override
  public void injectMembers(InvestmentRevocationConfirmationCard instance) {
    injectSubmitRevokeUseCase(instance, submitRevokeUseCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must stay non-private for
   * this to compile.
   */
  public static void injectSubmitRevokeUseCase(
      InvestmentRevocationConfirmationCard instance,
      SubmitRevokeUseCase submitRevokeUseCase) {
    instance.submitRevokeUseCase = submitRevokeUseCase;
  }

  public static void injectMapper(
      InvestmentRevocationConfirmationCard instance,
      RevokeResponsePresentationMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectLogger(
      InvestmentRevocationConfirmationCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}

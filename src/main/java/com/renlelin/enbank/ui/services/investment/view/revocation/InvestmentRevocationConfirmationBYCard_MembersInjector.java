/*
 * Fills the three @Inject fields of the confirmation card under Dagger's MembersInjector contract.
 * Each injectMembers call takes a value from each provider, in the order use case, mapper, logger.
 * It hands each value to a static helper that writes the package-visible field directly, and the
 * helpers can also be called one at a time.
 */
package com.renlelin.enbank.ui.services.investment.view.revocation;

import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRevocationConfirmationBYCard_MembersInjector implements MembersInjector<InvestmentRevocationConfirmationBYCard> {
  private Provider<SubmitRevokeUseCase> submitRevokeUseCaseProvider;

  private Provider<RevokeResponsePresentationMapper> mapperProvider;

  private Provider<AppLogger> loggerProvider;

  public InvestmentRevocationConfirmationBYCard_MembersInjector(
      Provider<SubmitRevokeUseCase> submitRevokeUseCaseProvider,
      Provider<RevokeResponsePresentationMapper> mapperProvider,
      Provider<AppLogger> loggerProvider) {
    this.submitRevokeUseCaseProvider = submitRevokeUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A Provider may return a new object on each get, so each injected card receives whatever its
   * provider yields at that moment.
   */
  @Override
  public void injectMembers(InvestmentRevocationConfirmationBYCard instance) {
    injectSubmitRevokeUseCase(instance, submitRevokeUseCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns directly, which works only because the field is not private and both classes share a
   * package.
   */
  public static void injectSubmitRevokeUseCase(
      InvestmentRevocationConfirmationBYCard instance, SubmitRevokeUseCase submitRevokeUseCase) {
    instance.submitRevokeUseCase = submitRevokeUseCase;
  }

  public static void injectMapper(
      InvestmentRevocationConfirmationBYCard instance, RevokeResponsePresentationMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectLogger(InvestmentRevocationConfirmationBYCard instance,
      AppLogger logger) {
    instance.logger = logger;
  }
}

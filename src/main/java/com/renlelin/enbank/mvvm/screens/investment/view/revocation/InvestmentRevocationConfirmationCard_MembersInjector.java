/*
 * Dagger members injector: injectMembers takes one instance from each provider and assigns it to
 * the card's package-visible fields.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.revocation;

import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRevocationConfirmationCard_MembersInjector
    implements MembersInjector<InvestmentRevocationConfirmationCard> {
  private Provider<RevokeResponsePresentationMapper> mapperProvider;

  private Provider<SubmitRevokeUseCase> submitRevokeUseCaseProvider;

  @Override
  public void injectMembers(InvestmentRevocationConfirmationCard instance) {
    injectSubmitRevokeUseCase(instance, submitRevokeUseCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * The static setters can also be called alone, for example from a generated component, with a
   * value it already has.
   */
  public static void injectSubmitRevokeUseCase(InvestmentRevocationConfirmationCard instance,
      SubmitRevokeUseCase submitRevokeUseCase) {
    instance.submitRevokeUseCase = submitRevokeUseCase;
  }

  public static void injectMapper(InvestmentRevocationConfirmationCard instance,
      RevokeResponsePresentationMapper mapper) {
    instance.mapper = mapper;
  }
}

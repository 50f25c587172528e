/*
 * Sets the two injected fields of PartnersActivity from Dagger providers. injectMembers asks each
 * provider for one instance per call, first the use case and then the mapper, and writes it
 * straight into the activity's package-visible fields. The static helpers perform the same single
 * assignment for callers that already hold the value.
 */
package com.renlelin.enbank.mvvm.screens.partners;

import com.renlelin.domain.interactor.partners.GetPartnerUseCase;
import com.renlelin.enbank.mvvm.mapper.partners.PartnersPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnersActivity_MembersInjector implements MembersInjector<PartnersActivity> {
  private Provider<GetPartnerUseCase> getPartnerUseCaseProvider;

  private Provider<PartnersPresentationMapper> partnersMapperProvider;

  public PartnersActivity_MembersInjector(
      Provider<GetPartnerUseCase> getPartnerUseCaseProvider,
      Provider<PartnersPresentationMapper> partnersMapperProvider) {
    this.getPartnerUseCaseProvider = getPartnerUseCaseProvider;
    this.partnersMapperProvider = partnersMapperProvider;
  }

  /**
   * Runs once per activity instance, so an unscoped provider may give each activity its own
   * objects.
   */
  @Override
  public void injectMembers(PartnersActivity instance) {
    injectGetPartnerUseCase(instance, getPartnerUseCaseProvider.get());
    injectPartnersMapper(instance, partnersMapperProvider.get());
  }

  public static void injectGetPartnerUseCase(PartnersActivity instance,
          GetPartnerUseCase getPartnerUseCase) {
    instance.getPartnerUseCase = getPartnerUseCase;
  }

  public static void injectPartnersMapper(PartnersActivity instance,
          PartnersPresentationMapper partnersMapper) {
    instance.partnersMapper = partnersMapper;
  }
}

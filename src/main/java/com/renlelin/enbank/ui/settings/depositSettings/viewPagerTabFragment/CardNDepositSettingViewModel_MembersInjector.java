/*
 * Dagger members injector that fills the useCase field of CardNDepositSettingViewModel from a
 * Provider. It asks the provider each time injectMembers runs.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardNDepositSettingViewModel_MembersInjector implements MembersInjector<CardNDepositSettingViewModel> {
  private final Provider<ResourceOrderUseCase> useCaseProvider;

  public CardNDepositSettingViewModel_MembersInjector(
      Provider<ResourceOrderUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CardNDepositSettingViewModel> create(
      Provider<ResourceOrderUseCase> useCaseProvider) {
    return new CardNDepositSettingViewModel_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(
      CardNDepositSettingViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
  }


  /**
   * Writes the field directly, so useCase must stay non-private and in this package. Factories can
   * also call this statically after constructing the view model.
   */
  public static void injectUseCase(
          CardNDepositSettingViewModel instance, ResourceOrderUseCase useCase) {
    instance.useCase = useCase;
  }
}

/*
 * Supplies the two @Inject fields of ReceiptThemeChooserSheetDialog. It keeps one Provider per
 * dependency, and injectMembers asks each provider for a value and assigns it straight to the
 * dialog's package-visible field, so this class must stay in the dialog's package.
 */
package com.renlelin.enbank.mvvm.screens.receipt;

import com.renlelin.domain.interactor.receipt.GetOccasionalReceiptsUseCase;
import com.renlelin.enbank.mvvm.mapper.receipt.ReceiptThemePresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptThemeChooserSheetDialog_MembersInjector implements MembersInjector<ReceiptThemeChooserSheetDialog> {
  private Provider<GetOccasionalReceiptsUseCase> useCaseProvider;

  private Provider<ReceiptThemePresentationMapper> mapperProvider;

  public ReceiptThemeChooserSheetDialog_MembersInjector(
      Provider<GetOccasionalReceiptsUseCase> useCaseProvider,
      Provider<ReceiptThemePresentationMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Factory that stores both providers; neither is called until injectMembers runs.
   */
  public static MembersInjector<ReceiptThemeChooserSheetDialog> create(
      Provider<GetOccasionalReceiptsUseCase> useCaseProvider,
      Provider<ReceiptThemePresentationMapper> mapperProvider) {
    return new ReceiptThemeChooserSheetDialog_MembersInjector(useCaseProvider, mapperProvider);
  }

  @Override
  public void injectMembers(ReceiptThemeChooserSheetDialog instance) {
    // The use case is set before the mapper, and each provider is asked again on every call.
    injectUseCase(instance, useCaseProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  /**
   * Static setters let a field be assigned without a MembersInjector instance.
   */
  public static void injectUseCase(ReceiptThemeChooserSheetDialog instance,
      GetOccasionalReceiptsUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectMapper(ReceiptThemeChooserSheetDialog instance,
      ReceiptThemePresentationMapper mapper) {
    instance.mapper = mapper;
  }
}

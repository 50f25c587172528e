/*
 * Sets the save use case, the has-item use case and the logger on a PackagesConfirmationCard. The
 * card asks the application component to inject it in onCreate before using these fields.
 * injectMembers queries each stored provider and passes the result to a static setter that assigns
 * the card's field directly.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.view;

import com.renlelin.domain.interactor.pack.HasItemPurchasePackageUseCase;
import com.renlelin.domain.interactor.pack.SavePurchasedPackageUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesConfirmationCard_MembersInjector implements MembersInjector<PackagesConfirmationCard> {
  /**
   * Only providers are held; every card passed to injectMembers triggers a new get() on each of
   * them.
   */
  private Provider<SavePurchasedPackageUseCase> savePurchasedPackageUseCaseProvider;

  private Provider<HasItemPurchasePackageUseCase> hasItemPurchasePackageUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public PackagesConfirmationCard_MembersInjector(
      Provider<SavePurchasedPackageUseCase> savePurchasedPackageUseCaseProvider,
      Provider<HasItemPurchasePackageUseCase> hasItemPurchasePackageUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.savePurchasedPackageUseCaseProvider = savePurchasedPackageUseCaseProvider;
    this.hasItemPurchasePackageUseCaseProvider = hasItemPurchasePackageUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Fills the fields in the order save use case, has-item use case, logger. The has-item use case
   * and the logger must be set before the card's onResume, which calls execute with that logger.
   */
  @Override
  public void injectMembers(PackagesConfirmationCard instance) {
    injectSavePurchasedPackageUseCase(instance, savePurchasedPackageUseCaseProvider.get());
    injectHasItemPurchasePackageUseCase(instance, hasItemPurchasePackageUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The setters assign without any check, so a null argument leaves the card's field null.
   */
  public static void injectSavePurchasedPackageUseCase(PackagesConfirmationCard instance,
      SavePurchasedPackageUseCase savePurchasedPackageUseCase) {
    instance.savePurchasedPackageUseCase = savePurchasedPackageUseCase;
  }

  public static void injectHasItemPurchasePackageUseCase(PackagesConfirmationCard instance,
      HasItemPurchasePackageUseCase hasItemPurchasePackageUseCase) {
    instance.hasItemPurchasePackageUseCase = hasItemPurchasePackageUseCase;
  }

  public static void injectLogger(PackagesConfirmationCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}

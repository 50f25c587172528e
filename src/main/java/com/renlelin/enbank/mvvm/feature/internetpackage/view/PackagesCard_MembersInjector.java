/*
 * Fills the three injectable fields of a PackagesCard from Dagger providers. The constructor keeps
 * one provider per dependency. injectMembers asks each provider for an instance and passes it to
 * the matching static setter, which writes it straight into the card's package-visible field.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.view;

import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageOperatorUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesCard_MembersInjector implements MembersInjector<PackagesCard> {
  /**
   * Providers are kept instead of instances, and each one is queried on every injectMembers call,
   * so an unscoped provider may return a new object for each card.
   */
  private Provider<GetAvailableInternetPackageOperatorUseCase> getAvailableOperatorUseCaseProvider;

  private Provider<GetAvailableInternetPackageUseCase> getAvailableInternetPackageUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public PackagesCard_MembersInjector(
      Provider<GetAvailableInternetPackageOperatorUseCase> getAvailableOperatorUseCaseProvider,
      Provider<GetAvailableInternetPackageUseCase> getAvailableInternetPackageUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.getAvailableOperatorUseCaseProvider = getAvailableOperatorUseCaseProvider;
    this.getAvailableInternetPackageUseCaseProvider = getAvailableInternetPackageUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Fills the fields in a fixed order: operator use case, package use case, then logger. A
   * provider that throws leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(PackagesCard instance) {
    injectGetAvailableOperatorUseCase(instance, getAvailableOperatorUseCaseProvider.get());
    injectGetAvailableInternetPackageUseCase(instance, getAvailableInternetPackageUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static setter lets a caller set one field on its own, and it assigns the value as given,
   * null included.
   */
  public static void injectGetAvailableOperatorUseCase(PackagesCard instance,
      GetAvailableInternetPackageOperatorUseCase getAvailableOperatorUseCase) {
    instance.getAvailableOperatorUseCase = getAvailableOperatorUseCase;
  }

  public static void injectGetAvailableInternetPackageUseCase(PackagesCard instance,
      GetAvailableInternetPackageUseCase getAvailableInternetPackageUseCase) {
    instance.getAvailableInternetPackageUseCase = getAvailableInternetPackageUseCase;
  }

  public static void injectLogger(PackagesCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}

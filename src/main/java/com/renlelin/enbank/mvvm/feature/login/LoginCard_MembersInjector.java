/*
 * Sets the seven @Inject fields of LoginCard using Dagger providers. The constructor only stores
 * one provider per field. injectMembers takes a value from each provider and passes it to the
 * matching static setter, which writes the package-private field directly. LoginCard triggers this
 * through its application component at the start of onCreate, before it reads viewModelFactory.
 */
package com.renlelin.enbank.mvvm.feature.login;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.appThem.GetThemeUseCase;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageOperatorUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageUseCase;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCard_MembersInjector implements MembersInjector<LoginCard> {
  private Provider<GetAvailableInternetPackageUseCase> getAvailableInternetPackageUseCaseProvider;

  private Provider<GetSavedBillsUseCase> getSavedBillsUseCaseProvider;

  private Provider<GetAvailableInternetPackageOperatorUseCase> getAvailableOperatorUseCaseProvider;

  private Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider;

  private Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public LoginCard_MembersInjector(
      Provider<GetAvailableInternetPackageUseCase> getAvailableInternetPackageUseCaseProvider,
      Provider<GetSavedBillsUseCase> getSavedBillsUseCaseProvider,
      Provider<GetAvailableInternetPackageOperatorUseCase> getAvailableOperatorUseCaseProvider,
      Provider<GetSavedPurchasePackageUseCase> getSavedPurchasePackageUseCaseProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.getAvailableInternetPackageUseCaseProvider = getAvailableInternetPackageUseCaseProvider;
    this.getSavedBillsUseCaseProvider = getSavedBillsUseCaseProvider;
    this.getAvailableOperatorUseCaseProvider = getAvailableOperatorUseCaseProvider;
    this.getSavedPurchasePackageUseCaseProvider = getSavedPurchasePackageUseCaseProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LoginCard instance) {
    // Each setter writes a separate field, so the order of these calls does not change the result.
    injectGetThemeUseCase(instance, getThemeUseCaseProvider.get());
    injectGetSavedBillsUseCase(instance, getSavedBillsUseCaseProvider.get());
    injectGetAvailableOperatorUseCase(instance, getAvailableOperatorUseCaseProvider.get());
    injectGetAvailableInternetPackageUseCase(instance, getAvailableInternetPackageUseCaseProvider.get());
    injectGetSavedPurchasePackageUseCase(instance, getSavedPurchasePackageUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Static setters can set a single field without a provider. They work only because LoginCard's
   * injected fields are package-private and this class is in the same package.
   */
  public static void injectGetThemeUseCase(LoginCard instance, GetThemeUseCase getThemeUseCase) {
    instance.getThemeUseCase = getThemeUseCase;
  }

  public static void injectGetSavedBillsUseCase(LoginCard instance,
      GetSavedBillsUseCase getSavedBillsUseCase) {
    instance.getSavedBillsUseCase = getSavedBillsUseCase;
  }

  public static void injectGetAvailableOperatorUseCase(LoginCard instance,
      GetAvailableInternetPackageOperatorUseCase getAvailableOperatorUseCase) {
    instance.getAvailableOperatorUseCase = getAvailableOperatorUseCase;
  }

  public static void injectGetAvailableInternetPackageUseCase(LoginCard instance,
      GetAvailableInternetPackageUseCase getAvailableInternetPackageUseCase) {
    instance.getAvailableInternetPackageUseCase = getAvailableInternetPackageUseCase;
  }

  public static void injectGetSavedPurchasePackageUseCase(LoginCard instance,
      GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase) {
    instance.getSavedPurchasePackageUseCase = getSavedPurchasePackageUseCase;
  }

  public static void injectViewModelFactory(LoginCard instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(LoginCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}

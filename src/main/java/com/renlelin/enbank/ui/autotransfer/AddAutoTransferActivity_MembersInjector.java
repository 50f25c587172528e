/*
 * Fills the five dependency fields of an AddAutoTransferActivity from five providers. The factory
 * and the constructor both keep the providers, and nothing is fetched from them until
 * injectMembers runs. Each provider is asked for a value once per injection, and each value goes
 * into the matching field of the activity. The static inject methods do the assignments, so a
 * single field can also be set without building an injector.
 */
package com.renlelin.enbank.ui.autotransfer;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddAutoTransferActivity_MembersInjector implements MembersInjector<AddAutoTransferActivity> {
  /**
   * The providers are kept rather than their values, so each call to injectMembers gets whatever
   * each provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<SecondLevelCache> secondLevelCacheProvider;

  public AddAutoTransferActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLogger> loggerProvider, Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  /**
   * Only forwards its arguments to the constructor. The providers must be passed in the same order
   * as the constructor's parameters.
   */
  public static MembersInjector<AddAutoTransferActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLogger> loggerProvider, Provider<SecondLevelCache> secondLevelCacheProvider) {
    return new AddAutoTransferActivity_MembersInjector(androidInjectorProvider,
        transactionRequestCreatorProvider, viewModelFactoryProvider, loggerProvider,
        secondLevelCacheProvider);
  }

  @Override
  public void injectMembers(AddAutoTransferActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  /**
   * Each setter writes straight into a field of the activity that is not private, so this class
   * must stay in the activity's package.
   */
  public static void injectAndroidInjector(AddAutoTransferActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectTransactionRequestCreator(AddAutoTransferActivity instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  public static void injectViewModelFactory(AddAutoTransferActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(AddAutoTransferActivity instance, AppLogger logger) {
    instance.logger = logger;
  }

  public static void injectSecondLevelCache(AddAutoTransferActivity instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}

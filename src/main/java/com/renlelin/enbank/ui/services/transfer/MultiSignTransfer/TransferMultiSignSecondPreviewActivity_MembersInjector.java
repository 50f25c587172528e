/*
 * Fills the three injected fields of TransferMultiSignSecondPreviewActivity from Dagger providers.
 * create and the constructor only keep the providers. injectMembers pulls one instance from each
 * provider at call time and assigns them in a fixed order: transaction request creator, view model
 * factory, then cache. The static inject methods assign one field each. They write the activity's
 * package-private fields directly, so this class must stay in the activity's package.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferMultiSignSecondPreviewActivity_MembersInjector implements MembersInjector<TransferMultiSignSecondPreviewActivity> {
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<SecondLevelCache> secondLevelCacheProvider;

  /**
   * No instances are made here; each provider is asked for one only when injectMembers runs.
   */
  public TransferMultiSignSecondPreviewActivity_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  public static MembersInjector<TransferMultiSignSecondPreviewActivity> create(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    return new TransferMultiSignSecondPreviewActivity_MembersInjector(
        transactionRequestCreatorProvider, viewModelFactoryProvider, secondLevelCacheProvider);
  }

  /**
   * The activity calls AndroidInjection.inject before super.onCreate, which must reach this method
   * so viewModelFactory is set before ViewModelProvider uses it.
   */
  @Override
  public void injectMembers(TransferMultiSignSecondPreviewActivity instance) {
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  /**
   * Assigns the given value directly with no null check, so a null from the provider leaves the
   * field null.
   */
  public static void injectTransactionRequestCreator(
      TransferMultiSignSecondPreviewActivity instance,
      TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  public static void injectViewModelFactory(TransferMultiSignSecondPreviewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSecondLevelCache(TransferMultiSignSecondPreviewActivity instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}

/*
 * Performs member injection for BillStepTwoCard. The constructor receives one provider for each of
 * the three injected fields. injectMembers calls get() on each provider in turn:
 * TransactionRequestCreator first, then the ViewModel factory, then SecondLevelCache. It writes
 * each result into the card's package-private field. The static inject methods set a single field
 * each and can be called on their own. All three fields must be set before onCreate goes past its
 * inject call, because the factory is used right after it.
 */
package com.renlelin.enbank.mvvm.feature.bill.view;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillStepTwoCard_MembersInjector implements MembersInjector<BillStepTwoCard> {
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<SecondLevelCache> secondLevelCacheProvider;

  public BillStepTwoCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  @Override
  public void injectMembers(BillStepTwoCard instance) {
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  public static void injectTransactionRequestCreator(
      BillStepTwoCard instance, TransactionRequestCreator transactionRequestCreator) {
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  public static void injectViewModelFactory(
      BillStepTwoCard instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSecondLevelCache(
      BillStepTwoCard instance, SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}

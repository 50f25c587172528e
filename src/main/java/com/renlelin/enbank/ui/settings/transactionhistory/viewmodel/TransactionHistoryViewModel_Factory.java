/*
 * Dagger factory that builds TransactionHistoryViewModel from providers for its three helper
 * objects. get asks each provider for an instance on every call, in the order bank lookup, delete,
 * count, and passes them to newInstance. create wraps the providers in a factory, and newInstance
 * calls the constructor directly with objects the caller already has.
 */
package com.renlelin.enbank.ui.settings.transactionhistory.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<GetBankByKeyObservable> getBankByKeyObservableProvider;

  private final Provider<DeleteTransactionObservable> deleteTransactionObservableProvider;

  private final Provider<CountDeleteTransactionObservable> countDeleteTransactionObservableProvider;

  public TransactionHistoryViewModel_Factory(
      Provider<GetBankByKeyObservable> getBankByKeyObservableProvider,
      Provider<DeleteTransactionObservable> deleteTransactionObservableProvider,
      Provider<CountDeleteTransactionObservable> countDeleteTransactionObservableProvider) {
    this.getBankByKeyObservableProvider = getBankByKeyObservableProvider;
    this.deleteTransactionObservableProvider = deleteTransactionObservableProvider;
    this.countDeleteTransactionObservableProvider = countDeleteTransactionObservableProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Each provider is queried anew here, so two ViewModels built by this factory share a helper
    // only if that provider itself returns a shared instance.
    return newInstance(getBankByKeyObservableProvider.get(), deleteTransactionObservableProvider.get(), countDeleteTransactionObservableProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<GetBankByKeyObservable> getBankByKeyObservableProvider,
      Provider<DeleteTransactionObservable> deleteTransactionObservableProvider,
      Provider<CountDeleteTransactionObservable> countDeleteTransactionObservableProvider) {
    // Argument order must match the constructor: bank lookup, then delete, then count.
    return new TransactionHistoryViewModel_Factory(getBankByKeyObservableProvider, deleteTransactionObservableProvider, countDeleteTransactionObservableProvider);
  }

  public static TransactionHistoryViewModel newInstance(
      GetBankByKeyObservable getBankByKeyObservable,
      DeleteTransactionObservable deleteTransactionObservable,
      CountDeleteTransactionObservable countDeleteTransactionObservable) {
    // No providers are involved, so the caller decides whether helpers are shared.
    return new TransactionHistoryViewModel(getBankByKeyObservable, deleteTransactionObservable, countDeleteTransactionObservable);
  }
}

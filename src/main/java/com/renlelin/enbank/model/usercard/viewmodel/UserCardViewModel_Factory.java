/*
 * Dagger factory that builds a new UserCardViewModel on each get(), taking a GetBankListObservable
 * from the stored provider at that moment. create wraps a provider, and newInstance builds the
 * view model from an observable the caller already has.
 */
package com.renlelin.enbank.model.usercard.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCardViewModel_Factory implements Factory<UserCardViewModel> {
  private final Provider<GetBankListObservable> getBankListObservableProvider;

  public UserCardViewModel_Factory(Provider<GetBankListObservable> getBankListObservableProvider) {
    this.getBankListObservableProvider = getBankListObservableProvider;
  }

  @Override
  public UserCardViewModel get() {
    // The provider is queried on each call, so its binding decides whether view models share one
    // observable.
    return newInstance(getBankListObservableProvider.get());
  }

  public static UserCardViewModel_Factory create(
      Provider<GetBankListObservable> getBankListObservableProvider) {
    return new UserCardViewModel_Factory(getBankListObservableProvider);
  }

  public static UserCardViewModel newInstance(GetBankListObservable getBankListObservable) {
    return new UserCardViewModel(getBankListObservable);
  }
}

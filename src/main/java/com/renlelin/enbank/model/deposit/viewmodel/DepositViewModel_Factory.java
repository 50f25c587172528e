/*
 * Dagger factory for DepositViewModel that takes its GetBankListObservable from a provider on each
 * get call and passes it to the constructor through newInstance.
 */
package com.renlelin.enbank.model.deposit.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  private final Provider<GetBankListObservable> getBankListObservableProvider;

  public DepositViewModel_Factory(Provider<GetBankListObservable> getBankListObservableProvider) {
    this.getBankListObservableProvider = getBankListObservableProvider;
  }

  @Override
  public DepositViewModel get() {
    // The provider is asked again on every call, so each call returns a new view model.
    return newInstance(getBankListObservableProvider.get());
  }

  public static DepositViewModel_Factory create(
      Provider<GetBankListObservable> getBankListObservableProvider) {
    return new DepositViewModel_Factory(getBankListObservableProvider);
  }

  /**
   * Builds the view model directly from a given observable, with no provider involved.
   */
  public static DepositViewModel newInstance(GetBankListObservable getBankListObservable) {
    return new DepositViewModel(getBankListObservable);
  }
}

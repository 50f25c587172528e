/*
 * Builds AddEditUserCardViewModel instances for the dependency-injection graph. create wraps a
 * Provider of GetBankByPanObservable. On each call, get asks that provider for an observable and
 * passes it to newInstance, which calls the injected constructor.
 */
package com.renlelin.enbank.ui.usercard.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddEditUserCardViewModel_Factory implements Factory<AddEditUserCardViewModel> {
  private final Provider<GetBankByPanObservable> getBankByPanObservableProvider;

  public AddEditUserCardViewModel_Factory(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    this.getBankByPanObservableProvider = getBankByPanObservableProvider;
  }

  @Override
  public AddEditUserCardViewModel get() {
    return newInstance(getBankByPanObservableProvider.get());
  }

  public static AddEditUserCardViewModel_Factory create(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    return new AddEditUserCardViewModel_Factory(getBankByPanObservableProvider);
  }

  /**
   * Because this is static, code that already holds an observable can build the view model without
   * a factory instance.
   */
  public static AddEditUserCardViewModel newInstance(
      GetBankByPanObservable getBankByPanObservable) {
    return new AddEditUserCardViewModel(getBankByPanObservable);
  }
}

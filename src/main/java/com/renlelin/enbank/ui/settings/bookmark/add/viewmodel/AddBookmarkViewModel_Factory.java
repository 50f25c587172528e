/*
 * Builds AddBookmarkViewModel instances for dependency injection. get() asks the stored provider
 * for a GetBankByPanObservable and passes it to newInstance, which calls the constructor directly;
 * create wraps a provider in a new factory.
 */
package com.renlelin.enbank.ui.settings.bookmark.add.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBookmarkViewModel_Factory implements Factory<AddBookmarkViewModel> {
  private final Provider<GetBankByPanObservable> getBankByPanObservableProvider;

  public AddBookmarkViewModel_Factory(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    this.getBankByPanObservableProvider = getBankByPanObservableProvider;
  }

  @Override
  public AddBookmarkViewModel get() {
    // The provider is asked again on every get(), so whether instances share one observable
    // depends on how that provider is bound.
    return newInstance(getBankByPanObservableProvider.get());
  }

  public static AddBookmarkViewModel_Factory create(Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    return new AddBookmarkViewModel_Factory(getBankByPanObservableProvider);
  }

  public static AddBookmarkViewModel newInstance(GetBankByPanObservable getBankByPanObservable) {
    return new AddBookmarkViewModel(getBankByPanObservable);
  }
}

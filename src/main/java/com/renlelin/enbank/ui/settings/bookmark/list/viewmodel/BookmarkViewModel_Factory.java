/*
 * Dagger factory that builds BookmarkViewModel. Each get() takes a GetBankListObservable from the
 * provider and passes it to newInstance, so every call yields a new ViewModel. The static create
 * and newInstance let generated component code build the factory or the ViewModel directly.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<GetBankListObservable> getBankListObservableProvider;

  public BookmarkViewModel_Factory(Provider<GetBankListObservable> getBankListObservableProvider) {
    this.getBankListObservableProvider = getBankListObservableProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // The provider is queried on every call, so whether the observable is shared is decided by the
    // provider, not here.
    return newInstance(getBankListObservableProvider.get());
  }

  public static BookmarkViewModel_Factory create(
      Provider<GetBankListObservable> getBankListObservableProvider) {
    return new BookmarkViewModel_Factory(getBankListObservableProvider);
  }

  public static BookmarkViewModel newInstance(GetBankListObservable getBankListObservable) {
    return new BookmarkViewModel(getBankListObservable);
  }
}

/*
 * Builds AddAutoTransferViewModel instances from two Providers kept since construction. get asks
 * each provider for a value on every call and passes them, reason helper first, to newInstance,
 * which calls the @Inject constructor in that same order. create is a static shortcut for the
 * constructor, and newInstance lets a caller build the ViewModel from values it already holds,
 * without providers.
 */
package com.renlelin.enbank.ui.autotransfer.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByKeyObservable;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAutoTransferViewModel_Factory implements Factory<AddAutoTransferViewModel> {
  private final Provider<GetAchReasonObservable> getAchReasonObservableProvider;

  private final Provider<GetBankByKeyObservable> getBankByKeyObservableProvider;

  public AddAutoTransferViewModel_Factory(
      Provider<GetAchReasonObservable> getAchReasonObservableProvider,
      Provider<GetBankByKeyObservable> getBankByKeyObservableProvider) {
    this.getAchReasonObservableProvider = getAchReasonObservableProvider;
    this.getBankByKeyObservableProvider = getBankByKeyObservableProvider;
  }

  @Override
  public AddAutoTransferViewModel get() {
    // Argument order matches the constructor: reason helper, then bank helper.
    return newInstance(getAchReasonObservableProvider.get(), getBankByKeyObservableProvider.get());
  }

  public static AddAutoTransferViewModel_Factory create(
      Provider<GetAchReasonObservable> getAchReasonObservableProvider,
      Provider<GetBankByKeyObservable> getBankByKeyObservableProvider) {
    return new AddAutoTransferViewModel_Factory(getAchReasonObservableProvider, getBankByKeyObservableProvider);
  }

  public static AddAutoTransferViewModel newInstance(GetAchReasonObservable getAchReasonObservable,
      GetBankByKeyObservable getBankByKeyObservable) {
    return new AddAutoTransferViewModel(getAchReasonObservable, getBankByKeyObservable);
  }
}

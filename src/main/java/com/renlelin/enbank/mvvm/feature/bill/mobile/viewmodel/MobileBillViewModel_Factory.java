/*
 * Dagger Factory for MobileBillViewModel that keeps one provider per constructor dependency and
 * builds a new ViewModel on every get. create and the constructor only store providers. get
 * resolves them in constructor order and passes the results to newInstance, which is the single
 * place the ViewModel constructor is called.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.viewmodel;

import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.GetDepositListObservable;
import com.renlelin.enbank.mvvm.feature.common.operator.viewmodel.GetOperatorListObservable;
import com.renlelin.enbank.mvvm.feature.common.usercard.viewmodel.GetUserCardListObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBillViewModel_Factory implements Factory<MobileBillViewModel> {
  /**
   * The providers stay unresolved until get, so building the factory doesn't create any
   * observable.
   */
  private final Provider<GetDepositListObservable> getDepositListObservableProvider;

  private final Provider<GetMobileBillInfoObservable> getMobileBillInfoObservableProvider;

  private final Provider<GetOperatorListObservable> getOperatorListObservableProvider;

  private final Provider<GetUserCardListObservable> getUserCardListObservableProvider;

  /**
   * Argument order matches the ViewModel constructor, and since the four provider types differ,
   * swapping two of them fails at compile time.
   */
  public MobileBillViewModel_Factory(
      Provider<GetDepositListObservable> getDepositListObservableProvider,
      Provider<GetMobileBillInfoObservable> getMobileBillInfoObservableProvider,
      Provider<GetOperatorListObservable> getOperatorListObservableProvider,
      Provider<GetUserCardListObservable> getUserCardListObservableProvider) {
    this.getDepositListObservableProvider = getDepositListObservableProvider;
    this.getMobileBillInfoObservableProvider = getMobileBillInfoObservableProvider;
    this.getOperatorListObservableProvider = getOperatorListObservableProvider;
    this.getUserCardListObservableProvider = getUserCardListObservableProvider;
  }

  @Override
  public MobileBillViewModel get() {
    // Resolves all four providers on each call. With unscoped bindings this also builds new
    // observables, so two ViewModels made here share no request state.
    return newInstance(getDepositListObservableProvider.get(), getMobileBillInfoObservableProvider.get(), getOperatorListObservableProvider.get(), getUserCardListObservableProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static MobileBillViewModel_Factory create(
      Provider<GetDepositListObservable> getDepositListObservableProvider,
      Provider<GetMobileBillInfoObservable> getMobileBillInfoObservableProvider,
      Provider<GetOperatorListObservable> getOperatorListObservableProvider,
      Provider<GetUserCardListObservable> getUserCardListObservableProvider) {
    return new MobileBillViewModel_Factory(getDepositListObservableProvider, getMobileBillInfoObservableProvider, getOperatorListObservableProvider, getUserCardListObservableProvider);
  }

  /**
   * Takes observables that are already resolved, for callers that don't go through providers.
   */
  public static MobileBillViewModel newInstance(GetDepositListObservable getDepositListObservable,
      GetMobileBillInfoObservable getMobileBillInfoObservable,
      GetOperatorListObservable getOperatorListObservable,
      GetUserCardListObservable getUserCardListObservable) {
    return new MobileBillViewModel(getDepositListObservable, getMobileBillInfoObservable, getOperatorListObservable, getUserCardListObservable);
  }
}

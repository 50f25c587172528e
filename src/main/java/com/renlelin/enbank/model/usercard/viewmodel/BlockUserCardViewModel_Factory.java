/*
 * Dagger factory for BlockUserCardViewModel. It keeps a provider of GetBankByPanObservable and
 * builds a new view model on every get(), each with the result of its own provider.get() call.
 */
package com.renlelin.enbank.model.usercard.viewmodel;

import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUserCardViewModel_Factory implements Factory<BlockUserCardViewModel> {
  private final Provider<GetBankByPanObservable> getBankByPanObservableProvider;

  public BlockUserCardViewModel_Factory(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    this.getBankByPanObservableProvider = getBankByPanObservableProvider;
  }

  @Override
  public BlockUserCardViewModel get() {
    // Nothing is cached here, so two get() calls give two separate view models.
    return newInstance(getBankByPanObservableProvider.get());
  }

  public static BlockUserCardViewModel_Factory create(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider) {
    return new BlockUserCardViewModel_Factory(getBankByPanObservableProvider);
  }

  /**
   * newInstance lets a caller that already holds an observable build the view model without a
   * provider.
   */
  public static BlockUserCardViewModel newInstance(GetBankByPanObservable getBankByPanObservable) {
    return new BlockUserCardViewModel(getBankByPanObservable);
  }
}

/*
 * Dagger factory for AchReasonViewModel. It holds a provider of GetAchReasonObservable and asks it
 * for a value on every get call, so each view model is built with whatever that provider returns
 * at that moment.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchReasonViewModel_Factory implements Factory<AchReasonViewModel> {
  private final Provider<GetAchReasonObservable> getAchReasonObservableProvider;

  public AchReasonViewModel_Factory(
      Provider<GetAchReasonObservable> getAchReasonObservableProvider) {
    this.getAchReasonObservableProvider = getAchReasonObservableProvider;
  }

  @Override
  public AchReasonViewModel get() {
    return newInstance(getAchReasonObservableProvider.get());
  }

  public static AchReasonViewModel_Factory create(
      Provider<GetAchReasonObservable> getAchReasonObservableProvider) {
    return new AchReasonViewModel_Factory(getAchReasonObservableProvider);
  }

  /**
   * Builds the view model directly from a dependency that is already resolved, with no provider.
   * get goes through this method too.
   */
  public static AchReasonViewModel newInstance(GetAchReasonObservable getAchReasonObservable) {
    return new AchReasonViewModel(getAchReasonObservable);
  }
}

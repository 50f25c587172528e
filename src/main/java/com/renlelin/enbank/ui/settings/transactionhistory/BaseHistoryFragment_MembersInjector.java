/*
 * Assigns BaseHistoryFragment's package-private viewModelFactory field with a factory obtained
 * from the held Provider each time injectMembers runs.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHistoryFragment_MembersInjector implements MembersInjector<BaseHistoryFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseHistoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the same field assignment can be used without an injector instance.
   */
  public static void injectViewModelFactory(BaseHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Writes a ViewModelProvider.Factory into UtilityBillFragment's viewModelFactory field, which the
 * fragment uses in onViewCreated to build its view model. injectMembers asks the Provider for a
 * factory on each call and hands it to the static injectViewModelFactory, which can also be called
 * directly.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityBillFragment_MembersInjector implements MembersInjector<UtilityBillFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UtilityBillFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UtilityBillFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UtilityBillFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UtilityBillFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UtilityBillFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Works because the field is not private and this class is in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}

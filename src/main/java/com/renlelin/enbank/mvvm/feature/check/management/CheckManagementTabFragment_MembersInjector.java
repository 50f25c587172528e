/*
 * Sets a CheckManagementTabFragment's injected itemProvider and viewModelFactory from their
 * Providers. create wraps the two providers, and injectMembers takes one value from each, item
 * provider first and then factory, and passes it to a static setter. The setters write the
 * fragment's fields directly, which works only because those fields are not private and this class
 * is in the same package.
 */
package com.renlelin.enbank.mvvm.feature.check.management;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.mvvm.feature.check.management.view.provider.CheckManagementItemProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckManagementTabFragment_MembersInjector implements MembersInjector<CheckManagementTabFragment> {
  private Provider<CheckManagementItemProvider> itemProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CheckManagementTabFragment_MembersInjector(
      Provider<CheckManagementItemProvider> itemProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.itemProvider = itemProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckManagementTabFragment> create(
      Provider<CheckManagementItemProvider> itemProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CheckManagementTabFragment_MembersInjector(itemProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckManagementTabFragment instance) {
    // Both providers' get is called on every injectMembers call.
    injectItemProvider(instance, itemProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectItemProvider(CheckManagementTabFragment instance,
      CheckManagementItemProvider itemProvider) {
    instance.itemProvider = itemProvider;
  }

  public static void injectViewModelFactory(CheckManagementTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

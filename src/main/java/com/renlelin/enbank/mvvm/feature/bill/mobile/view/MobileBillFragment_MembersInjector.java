/*
 * Sets MobileBillFragment's package-visible viewModelFactory field from a Provider. injectMembers
 * asks the provider for a value on each call and hands it to the static setter.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MobileBillFragment_MembersInjector
    implements MembersInjector<MobileBillFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MobileBillFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MobileBillFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the factory can be assigned without an injector instance; each call overwrites any
   * earlier value.
   */
  public static void injectViewModelFactory(
      MobileBillFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

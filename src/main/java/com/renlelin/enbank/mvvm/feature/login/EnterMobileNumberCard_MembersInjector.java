/*
 * Sets EnterMobileNumberCard.viewModelFactory from the provider it was built with. Each
 * injectMembers call gets one factory and passes it to the static helper, which writes the
 * package-private field directly and can also be called on its own.
 */
package com.renlelin.enbank.mvvm.feature.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterMobileNumberCard_MembersInjector implements MembersInjector<EnterMobileNumberCard> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnterMobileNumberCard_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EnterMobileNumberCard instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      EnterMobileNumberCard instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

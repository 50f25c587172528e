/*
 * Dagger members injector for ChangeUsernameFragment. injectMembers takes a
 * ViewModelProvider.Factory from its provider and passes it to the static injectViewModelFactory.
 * That method writes it into the fragment's package-visible viewModelFactory field, which
 * initializeUi then uses to build the ViewModel.
 */
package com.renlelin.enbank.ui.settings.changepass;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUsernameFragment_MembersInjector implements MembersInjector<ChangeUsernameFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangeUsernameFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ChangeUsernameFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangeUsernameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

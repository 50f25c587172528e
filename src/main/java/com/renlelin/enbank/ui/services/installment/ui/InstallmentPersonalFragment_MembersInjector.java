/*
 * Sets InstallmentPersonalFragment's viewModelFactory. injectMembers takes a value from the
 * provider on each call and passes it to the static injectViewModelFactory, which writes the
 * package-visible field directly. create returns the same thing as calling the constructor.
 */
package com.renlelin.enbank.ui.services.installment.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallmentPersonalFragment_MembersInjector implements MembersInjector<InstallmentPersonalFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InstallmentPersonalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstallmentPersonalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InstallmentPersonalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstallmentPersonalFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      InstallmentPersonalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Must run before onViewCreated, which builds the view model from this factory.
    instance.viewModelFactory = viewModelFactory;
  }
}

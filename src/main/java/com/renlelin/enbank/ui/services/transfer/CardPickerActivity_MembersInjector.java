/*
 * Assigns CardPickerActivity's package-visible ViewModelProvider.Factory field, taking a fresh
 * value from its provider on each injectMembers call. AndroidInjection.inject in the activity's
 * onCreate leads here.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPickerActivity_MembersInjector implements MembersInjector<CardPickerActivity> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CardPickerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CardPickerActivity instance) {
    // Runs before the activity's super.onCreate, so the factory is ready when the view model is
    // created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CardPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets FestivalFragment's package-visible viewModelFactory field from a Provider. injectMembers
 * takes a value from the provider on each call and passes it to the static injectViewModelFactory,
 * which can also be called directly with a ready factory. It has to run before the fragment's
 * onViewCreated reads the field.
 */
package com.renlelin.enbank.mvvm.screens.festival.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FestivalFragment_MembersInjector implements MembersInjector<FestivalFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FestivalFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the provider without calling it; a factory is only fetched when injectMembers runs.
   */
  public static MembersInjector<FestivalFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FestivalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FestivalFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FestivalFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

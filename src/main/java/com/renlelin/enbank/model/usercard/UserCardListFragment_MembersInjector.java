/*
 * Writes a ViewModelProvider.Factory into a UserCardListFragment's viewModelFactory field for
 * Dagger. create and the constructor only keep the provider. injectMembers takes one factory from
 * it per call and hands it to the static injectViewModelFactory, which assigns the field directly,
 * so that field must stay visible to this package.
 */
package com.renlelin.enbank.model.usercard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCardListFragment_MembersInjector implements MembersInjector<UserCardListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserCardListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserCardListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserCardListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserCardListFragment instance) {
    // The provider is asked again on every injection, so its binding decides whether fragments
    // share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      UserCardListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

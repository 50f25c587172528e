/*
 * Fills the two injected fields of a CheckServiceActivity, the dispatching Android injector and
 * the ViewModel factory, by reading each from its Provider. An instance made by create holds the
 * two providers, and injectMembers takes a value from each and passes it to a static setter. The
 * setters can also be called directly with ready values, and they write the activity's fields
 * without any accessor, so those fields cannot be private.
 */
package com.renlelin.enbank.mvvm.feature.check.common.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckServiceActivity_MembersInjector implements MembersInjector<CheckServiceActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CheckServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckServiceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CheckServiceActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckServiceActivity instance) {
    // The order is fixed, injector first and then the factory, and each provider's get runs once
    // per injectMembers call.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(CheckServiceActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(
      CheckServiceActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
